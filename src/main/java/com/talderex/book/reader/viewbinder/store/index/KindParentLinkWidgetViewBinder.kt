/*
 * Shows a KindParentLinkWidgetEntity in a MultiType list. onCreateViewHolder builds a
 * KindParentLinkWidgetContentView from the parent's context, and each bind hands that view the
 * whole entity.
 */
package com.talderex.book.reader.viewbinder.store.index

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talderex.book.reader.entity.store.KindParentLinkWidgetEntity
import com.talderex.book.reader.view.store.card.content.KindParentLinkWidgetContentView

import com.drakeet.multitype.ItemViewBinder

class KindParentLinkWidgetViewBinder : ItemViewBinder<KindParentLinkWidgetEntity, KindParentLinkWidgetViewBinder.KindParentLinkViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KindParentLinkViewHolder {
        val view = KindParentLinkWidgetContentView(parent.context)
        return KindParentLinkViewHolder(view)
    }

    override fun onBindViewHolder(holder: KindParentLinkViewHolder, item: KindParentLinkWidgetEntity) {
        holder.bindKindParentLinkData(item)
    }

    inner class KindParentLinkViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Unlike the kind-link binder, this method assigns the entire entity to linkData, not only
         * its payload. The cast matches the view type that onCreateViewHolder creates.
         */
        fun bindKindParentLinkData(t: KindParentLinkWidgetEntity) {
            (itemView as KindParentLinkWidgetContentView).linkData = t
        }
    }
}
