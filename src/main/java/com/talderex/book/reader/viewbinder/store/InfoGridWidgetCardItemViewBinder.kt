/*
 * Binds one info item of a two-column store grid: each item view shows a title and an intro, opens
 * the item's uri when tapped and carries the item's tracking data. The binder inflates the layout,
 * attaches tracking and hands the item to the holder, which sets margins from the item's index
 * before filling the text. Margins are recomputed on every bind because holders are recycled
 * between positions.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.constant.pageHorizontalPadding
import com.talderex.book.reader.constant.verticalPaddingNormal
import com.talderex.book.reader.constant.verticalPaddingSmall
import com.talderex.book.reader.entity.store.InfoGridWidgetCardEntity
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.setTrackDataAndView
import com.drakeet.multitype.ItemViewBinder

class InfoGridWidgetCardItemViewBinder : ItemViewBinder<InfoGridWidgetCardEntity.InfoItem, InfoGridWidgetCardItemViewBinder.InfoGridWidgetItemViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): InfoGridWidgetItemViewHolder {
        val view = inflater.inflate(R.layout.card_info_grid_widget_item, parent, false)
        return InfoGridWidgetItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: InfoGridWidgetItemViewHolder, item: InfoGridWidgetCardEntity.InfoItem) {
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.bindInfoGridItemData(item)
    }

    inner class InfoGridWidgetItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val infoTitle: TextView by lazy {
            itemView.findViewById(R.id.info_title)
        }
        private val infoIntro: TextView by lazy {
            itemView.findViewById(R.id.info_intro)
        }

        fun bindInfoGridItemData(t: InfoGridWidgetCardEntity.InfoItem) {
            // Resets the top and bottom margins first, so a recycled view that last held a
            // first-row item does not keep its larger top margin.
            itemView.params {
                topMargin(verticalPaddingSmall)
                bottomMargin(verticalPaddingSmall)
            }
            // items of the first row get extra top margin
            if (t.index / 2 == 0) {
                // Integer division puts indices 0 and 1 in the first row, and those items get a
                // top margin of verticalPaddingNormal + verticalPaddingSmall.
                itemView.params {
                    topMargin(verticalPaddingNormal + verticalPaddingSmall)
                }
            }
            // horizontal margins depend on the column in the two-column grid
            when ((t.index + 1) % 2) {
                // Odd index, right column: for index 1, (1 + 1) % 2 is 0, so the half padding
                // faces the left neighbour and the full padding faces the page edge; the two
                // halves add up to one full gap between the columns.
                0 -> {
                    itemView.params {
                        leftMargin(pageHorizontalPadding / 2)
                        rightMargin(pageHorizontalPadding)
                    }
                }
                // Even index, left column: for index 0, (0 + 1) % 2 is 1, which gives full padding
                // at the left edge and half padding toward the right column.
                1 -> {
                    itemView.params {
                        leftMargin(pageHorizontalPadding)
                        rightMargin(pageHorizontalPadding / 2)
                    }
                }
                else -> {
                    itemView.params {
                        leftMargin(pageHorizontalPadding / 2)
                        rightMargin(pageHorizontalPadding / 2)
                    }
                }
            }

            infoTitle.text = t.title
            infoIntro.text = t.intro
            itemView.setOnClickListener {
                itemView.openUrl(t.uri)
            }
        }
    }
}
