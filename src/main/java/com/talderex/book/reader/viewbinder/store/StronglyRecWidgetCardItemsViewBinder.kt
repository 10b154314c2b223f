/*
 * Shows a whole strongly-recommended widget card as a single RecyclerView row whose view is a
 * StronglyRecWidgetContentViewPager built in code rather than inflated. Each bind attaches the
 * card's tracking data to the row, then hands item.data.items to the pager's data property.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.view.store.card.StronglyRecWidgetContentViewPager
import com.drakeet.multitype.ItemViewBinder

class StronglyRecWidgetCardItemsViewBinder : ItemViewBinder<StronglyRecWidgetCardEntity, StronglyRecWidgetCardItemsViewBinder.StronglyRecWidgetViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): StronglyRecWidgetViewHolder {
        return StronglyRecWidgetViewHolder(StronglyRecWidgetContentViewPager(parent.context))
    }

    override fun onBindViewHolder(holder: StronglyRecWidgetViewHolder, item: StronglyRecWidgetCardEntity) {
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.bindData(item)
    }

    inner class StronglyRecWidgetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The cast holds because onCreateViewHolder creates only this view type.
         */
        fun bindData(item: StronglyRecWidgetCardEntity) {
            (itemView as StronglyRecWidgetContentViewPager).data = item.data.items
        }
    }

}
