package com.talderex.book.reader.viewbinder.store.tab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.store.tab.TopicWorksEntity
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.view.store.item.StoreWorksItemView
import com.talderex.book.reader.view.store.item.StoreWorksItemView_
import com.drakeet.multitype.ItemViewBinder

/**
 * A works card of a topic or promotion widget: one column of the store's grid, in the widget's
 * background theme, with the price when the widget shows prices.
 */
class TopicWorksStoreWidgetCardViewBinder : ItemViewBinder<TopicWorksEntity, TopicWorksStoreWidgetCardViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(StoreWorksItemView_.build(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: ViewHolder, item: TopicWorksEntity) {
        holder.view.setTrackDataAndView(item.trackableData)
        holder.view.setWorks(item.works, item.showPrice, item.backgroundTheme, item.showBottomMargin)
    }

    class ViewHolder(val view: StoreWorksItemView) : RecyclerView.ViewHolder(view)
}
