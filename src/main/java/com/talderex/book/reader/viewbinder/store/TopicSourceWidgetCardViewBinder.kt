/*
 * Wraps a PromotionSourceWidgetCardView built in code as the row view and hands each
 * SourceWidgetCardEntity to its bindData, so all drawing and layout of the card stay inside that
 * view.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.store.SourceWidgetCardEntity
import com.talderex.book.reader.view.store.card.PromotionSourceWidgetCardView
import com.drakeet.multitype.ItemViewBinder

/**
 * Binds a topic source card; the card view draws it with the topic's orange border and label.
 */
class TopicSourceWidgetCardViewBinder : ItemViewBinder<SourceWidgetCardEntity, TopicSourceWidgetCardViewBinder.ViewHolder>() {

    /**
     * No layout is inflated; the card view is created directly with the parent's context.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(PromotionSourceWidgetCardView(parent.context))

    override fun onBindViewHolder(holder: ViewHolder, item: SourceWidgetCardEntity) {
        holder.contentView.bindData(item)
    }

    class ViewHolder(val contentView: PromotionSourceWidgetCardView) : RecyclerView.ViewHolder(contentView)
}
