/*
 * Builds the banner row from a bare RecyclerView made in code, with no layout file. The holder
 * owns a MultiTypeAdapter that renders WorksV1 items with MoreWorksItemStoreWidgetCardViewBinder
 * and sets up the layout manager, spacing and snap helper once. Each bind attaches the tracking
 * data and swaps in the payload's works list.
 */
package com.talderex.book.reader.viewbinder.store.tab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.entity.store.BannerStoreWidgetEntity
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.ChartWidgetSnapHelper
import com.talderex.book.reader.view.decoration.SpacesItemDecoration
import com.drakeet.multitype.MultiTypeAdapter
import com.drakeet.multitype.ItemViewBinder

/**
 * The store's works banner: the widget's works in a row that scrolls sideways and settles on a
 * works.
 */
class BannerStoreWidgetCardViewBinder : ItemViewBinder<BannerStoreWidgetEntity, BannerStoreWidgetCardViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(RecyclerView(parent.context).apply {
            // Matching the width and wrapping the height makes the row span the page and be as
            // tall as its items.
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: ViewHolder, item: BannerStoreWidgetEntity) {
        holder.itemView.setTrackDataAndView(item.trackingData)
        // A missing payload or works list gives an empty row instead of an error, and the full
        // redraw clears any works from the previous bind.
        holder.adapter.items = item.payload?.worksList.orEmpty()
        holder.adapter.notifyDataSetChanged()
    }

    class ViewHolder(list: RecyclerView) : RecyclerView.ViewHolder(list) {
        val adapter = MultiTypeAdapter().apply {
            register(WorksV1::class.java, MoreWorksItemStoreWidgetCardViewBinder())
        }

        init {
            val space = Utils.dp2pixel(15f)
            list.layoutManager = LinearLayoutManager(list.context, RecyclerView.HORIZONTAL, false)
            list.addItemDecoration(SpacesItemDecoration(space / 2, space, false))
            ChartWidgetSnapHelper().attachToRecyclerView(list)
            // The adapter is attached last, after the layout manager, spacing and snap helper are
            // in place.
            list.adapter = adapter
        }
    }
}
