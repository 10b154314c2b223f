/*
 * Renders one column of a horizontally scrolling card: a vertical list holding up to three items
 * produced by the outer binder's chunking. Each holder sets up its vertical list, snap helper and
 * adapter once in init; bindChartListData swaps in the column's items and sets the column width
 * from fillWidth.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity
import com.talderex.book.reader.entity.store.OriginalScrollListEntity
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.ChartWidgetSnapHelper
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class OriginalScrollListItemsViewBinder:
    ItemViewBinder<OriginalScrollListEntity.ChunckedData, OriginalScrollListItemsViewBinder.OriginalItemsWrapperViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): OriginalItemsWrapperViewHolder {
        val view =
            inflater.inflate(R.layout.card_original_scroll_list_items_view, parent, false)
        return OriginalItemsWrapperViewHolder(view)
    }

    override fun onBindViewHolder(holder: OriginalItemsWrapperViewHolder, item: OriginalScrollListEntity.ChunckedData) {
        holder.bindChartListData(item)
    }

    inner class OriginalItemsWrapperViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Although lazy, the adapter is created at once because init assigns it to the list.
         */
        private val adapter: MultiTypeAdapter by lazy { MultiTypeAdapter() }
        private val items = mutableListOf<Any>()

        /**
         * The snap helper is attached while the field is initialized, before init sets the layout
         * manager and adapter.
         */
        private var list: RecyclerView = view.findViewById<RecyclerView>(android.R.id.list).apply {
            ChartWidgetSnapHelper().attachToRecyclerView(this)
        }

        init {
            val linearLayoutManager =
                LinearLayoutManager(app, LinearLayoutManager.VERTICAL, false)
            list.layoutManager = linearLayoutManager
            list.adapter = adapter
            adapter.register(
                OriginalListWidgetCardEntity.OriginalListItem::class.java,
                OriginalListWidgetCardDefaultItemViewBinder(),
            )
        }

        fun bindChartListData(t: OriginalScrollListEntity.ChunckedData) {
            // Cleared before refilling, so a recycled holder keeps none of the previous column's
            // items.
            items.clear()
            items.addAll(t.items)
            // fillWidth is true only when the card has a single column, which then spans the
            // parent; otherwise each column is 310dp wide, converted to pixels with dp2pixel.
            if(t.fillWidth) {
                view.params {
                    widthMatchParent()
                }
            } else {
                view.params {
                    width(Utils.dp2pixel(310f))
                }
            }
            adapter.items = items
            adapter.notifyDataSetChanged()
        }
    }
}
