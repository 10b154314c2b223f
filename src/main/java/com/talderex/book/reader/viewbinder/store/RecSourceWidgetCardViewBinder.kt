/*
 * Shows SourceWidgetCardEntity items as RecSourceWidgetCardView cards, each created in code from
 * the parent's context. It uses the same entity type as the promotion binder, so which card an
 * item gets depends on how the binders are registered with the adapter. Each bind forwards the
 * entity to bindRecResourceData.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.store.SourceWidgetCardEntity
import com.talderex.book.reader.view.store.card.RecSourceWidgetCardView
import com.drakeet.multitype.ItemViewBinder

class RecSourceWidgetCardViewBinder : ItemViewBinder<SourceWidgetCardEntity, RecSourceWidgetCardViewBinder.RecSourceWidgetCardViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecSourceWidgetCardViewHolder {
        // The inflater is ignored because the card view builds its own content.
        return RecSourceWidgetCardViewHolder(RecSourceWidgetCardView(parent.context))
    }

    override fun onBindViewHolder(holder: RecSourceWidgetCardViewHolder, item: SourceWidgetCardEntity) {
        holder.bindSourceData(item)
    }

    inner class RecSourceWidgetCardViewHolder(val contentView: RecSourceWidgetCardView): RecyclerView.ViewHolder(contentView) {
        fun bindSourceData(data: SourceWidgetCardEntity) {
            contentView.bindRecResourceData(data)
        }
    }
}
