/*
 * Shows SourceWidgetCardEntity items in a MultiType list as PromotionSourceWidgetCardView cards,
 * which are built in code rather than inflated from a layout. Each bind hands the whole entity
 * through the holder to the card's bindData, so all field mapping and drawing happen inside the
 * card view.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.store.SourceWidgetCardEntity
import com.talderex.book.reader.view.store.card.PromotionSourceWidgetCardView
import com.drakeet.multitype.ItemViewBinder

class PromotionSourceWidgetCardViewBinder : ItemViewBinder<SourceWidgetCardEntity, PromotionSourceWidgetCardViewBinder.PromotionSourceWidgetCardViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PromotionSourceWidgetCardViewHolder {
        // The inflater is not used. The card is created from the parent's context and is never
        // attached here, which RecyclerView does itself.
        return PromotionSourceWidgetCardViewHolder(PromotionSourceWidgetCardView(parent.context))
    }

    override fun onBindViewHolder(holder: PromotionSourceWidgetCardViewHolder, item: SourceWidgetCardEntity) {
        holder.bindPromotionSourceData(item)
    }

    /**
     * The holder keeps a typed reference to the card so binding needs no cast from itemView.
     */
    inner class PromotionSourceWidgetCardViewHolder(val contentView: PromotionSourceWidgetCardView): RecyclerView.ViewHolder(contentView) {
        fun bindPromotionSourceData(data: SourceWidgetCardEntity) {
            contentView.bindData(data)
        }
    }
}
