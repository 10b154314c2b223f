/*
 * Binds a FinalizedReviewEntity, a text plus a divider flag, into a list row, showing the divider
 * only when the flag is set and tying the row's top margin to that flag.
 */
package com.talderex.book.reader.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.libs.showIf
import com.drakeet.multitype.ItemViewBinder

class ColumnRallyInfoFinalizedItemViewBinder :
    ItemViewBinder<ColumnRallyInfoFinalizedItemViewBinder.FinalizedReviewEntity, ColumnRallyInfoFinalizedItemViewBinder.Holder>() {

    /**
     * Plain value holder; data class equality compares text and showDivider.
     */
    data class FinalizedReviewEntity(val text: String, val showDivider: Boolean)

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tv: TextView = view.findViewById(R.id.rally_finalized_text)
        val divider: View = view.findViewById(R.id.rally_finalized_divider)
        /**
         * Read once when the holder is created, from the layout params given by inflation, so that
         * bind can restore it; it falls back to 0 when the params carry no margins.
         */
        private val defaultTopMargin: Int = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

        fun bind(item: FinalizedReviewEntity) {
            tv.text = item.text
            showIf(item.showDivider, divider)
            // Zeroes the top margin when there is no divider; otherwise the inflated top margin
            // is restored so a recycled holder gets its normal spacing back.
            itemView.params {
                topMargin(if (item.showDivider) defaultTopMargin else 0)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val view: View = inflater.inflate(R.layout.view_column_rally_info_item_finalized_works, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, item: FinalizedReviewEntity) {
        holder.bind(item)
    }

}
