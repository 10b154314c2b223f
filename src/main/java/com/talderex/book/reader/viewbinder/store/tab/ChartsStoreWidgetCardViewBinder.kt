/*
 * Places a ChartsWidgetContentView made in code as the row, full width and as tall as its content.
 * Each bind attaches the entity's tracking data to the row and hands the payload's charts to the
 * view's chartList. When the payload or its charts are null, it passes an empty list. The view
 * itself lays the charts out.
 */
package com.talderex.book.reader.viewbinder.store.tab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.store.ChartsStoreWidgetEntity
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.view.store.card.content.ChartsWidgetContentView
import com.drakeet.multitype.ItemViewBinder

/**
 * The store's charts card: the charts side by side, each with its top works.
 */
class ChartsStoreWidgetCardViewBinder : ItemViewBinder<ChartsStoreWidgetEntity, ChartsStoreWidgetCardViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(ChartsWidgetContentView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: ViewHolder, item: ChartsStoreWidgetEntity) {
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.view.chartList = item.payload?.charts.orEmpty()
    }

    class ViewHolder(val view: ChartsWidgetContentView) : RecyclerView.ViewHolder(view)
}
