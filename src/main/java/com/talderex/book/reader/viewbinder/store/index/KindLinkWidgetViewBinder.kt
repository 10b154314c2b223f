/*
 * Shows a KindLinkWidgetEntity in a MultiType list by building a KindLinkWidgetContentView in
 * code, with no layout inflation. The binder passes only the entity's payload to that view.
 */
package com.talderex.book.reader.viewbinder.store.index

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talderex.book.reader.entity.store.KindLinkWidgetEntity
import com.talderex.book.reader.view.store.card.content.KindLinkWidgetContentView

import com.drakeet.multitype.ItemViewBinder

class KindLinkWidgetViewBinder : ItemViewBinder<KindLinkWidgetEntity, KindLinkWidgetViewBinder.KindLinkWidgetViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KindLinkWidgetViewHolder {
        val context = parent.context
        // The inflater goes unused because the row view is built directly from the parent's
        // context.
        val view = KindLinkWidgetContentView(context)
        return KindLinkWidgetViewHolder(view)
    }

    override fun onBindViewHolder(holder: KindLinkWidgetViewHolder, item: KindLinkWidgetEntity) {
        holder.bindKindLinkData(item)
    }

    inner class KindLinkWidgetViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast holds because onCreateViewHolder only ever creates KindLinkWidgetContentView
         * for this holder.
         */
        fun bindKindLinkData(t: KindLinkWidgetEntity) {
            (itemView as KindLinkWidgetContentView).setKindLink(t.payload)
        }
    }
}
