/*
 * Fills a RecyclerView row from a chart-list card entity for a multi-type adapter.
 * onCreateViewHolder inflates the data-binding layout without attaching it, and onBindViewHolder
 * passes each item to the holder. The holder keeps the layout width it had when inflated. On each
 * bind it sets the binding variable, stretches the row to full width when the adapter holds
 * exactly one card of this type or restores the saved width otherwise, and then flushes the
 * bindings.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewBiggieChartListBinding
import com.talderex.book.reader.entity.store.BiggieListWidgetCardEntity
import com.talderex.book.reader.extension.params
import com.drakeet.multitype.ItemViewBinder

class BiggieListDataItemViewBinder : ItemViewBinder<BiggieListWidgetCardEntity, BiggieListDataItemViewBinder.BiggieListDataItemViewHolder>() {
    override fun onBindViewHolder(holder: BiggieListDataItemViewHolder, item: BiggieListWidgetCardEntity) {
        holder.bindBiggieData(item)

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BiggieListDataItemViewHolder {
        val biggieChartBinding = ViewBiggieChartListBinding.inflate(inflater, parent, false)
        return BiggieListDataItemViewHolder(biggieChartBinding)
    }

    inner class BiggieListDataItemViewHolder(private val biggieChartBinding: ViewBiggieChartListBinding) : RecyclerView.ViewHolder(biggieChartBinding.root) {
        /**
         * Read once at construction from the inflated layout params. When the root has no params
         * this is null, and the width is then left as it is in the multi-card case.
         */
        private val defaultWidth = biggieChartBinding.root.layoutParams?.width
        fun bindBiggieData(chartListData: BiggieListWidgetCardEntity) {
            biggieChartBinding.biggieChartList = chartListData


            // A single chart card stretches to the full width
            val singleList = adapter.items?.filterIsInstance<BiggieListWidgetCardEntity>()
            // Only entities of this card type are counted, so items of other types don't affect
            // the choice. For example, items [card, X, Y] where X and Y are other types give a
            // list of size 1, and the card goes full width.
            if (null != singleList && singleList.size == 1) {
                biggieChartBinding.root.params {
                    widthMatchParent()
                }
            } else if (defaultWidth != null) {
                biggieChartBinding.root.params { width(defaultWidth) }
            }
            // Applies the new variable now instead of on the next frame, so the row is measured
            // with its current content.
            biggieChartBinding.executePendingBindings()

        }
    }
}
