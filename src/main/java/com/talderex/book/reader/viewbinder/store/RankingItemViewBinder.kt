/*
 * Binds chart ranking entries into list rows through data binding. onBindViewHolder attaches
 * tracking data to the row first. The holder's bindData then either hides the row or fills it with
 * the rank icon, a number column sized by the digits of the ranking count, and a color picked from
 * the zero-based index.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewChartListItemRankingBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.store.chart.ChartRanking
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.RankingIconView
import com.drakeet.multitype.ItemViewBinder

class RankingItemViewBinder : ItemViewBinder<ChartRanking, RankingItemViewBinder.ViewHolder>() {
    class ViewHolder(val binding: ViewChartListItemRankingBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(ranking: ChartRanking) {
            // When show is false, only the root is hidden and none of the fields below are rebound
            // for this row.
            if (!ranking.show) {
                binding.root.gone()
                return
            } else {
                binding.root.visible()
            }

            // index is zero-based, so index 0 is shown, and passed to the icon, as rank 1.
            val i = ranking.index
            binding.ranking = ranking
            binding.clickedHandler = WorksClickedHandler
            binding.tag.setTextSize(WidgetRegisterDelegate.sizeRadio() * 11F)
            binding.rankingIcon.bindRankingData(i + 1, ranking.lastRank, false)
            val rankCountStr = (i + 1).toString()

            // Two-digit rankings get a fixed-width number column
            when {
                // The width test reads the digit count of rankingCount, not of the displayed rank.
                // For a rankingCount from 10 to 99, the column is 16dp times sizeRadio; otherwise
                // it wraps its text.
                ranking.rankingCount.toString().length == 2 -> {
                    binding.rankNum.params {
                        width(getDp(16) * WidgetRegisterDelegate.sizeRadio())
                        heightWrapContent()
                    }
                }

                else -> {
                    binding.rankNum.params {
                        widthWrapContent()
                        heightWrapContent()
                    }
                }
            }

            binding.rankNum.text = rankCountStr

            // Index 0 (rank 1) is red_n, index 1 (rank 2) is orange, and every later rank is
            // yellow.
            when (i) {
                0 -> {
                    binding.rankNum.setTextColor(Res.getColor(R.color.red_n))
                }

                1 -> {
                    binding.rankNum.setTextColor(Res.getColor(R.color.orange))
                }

                else -> {
                    binding.rankNum.setTextColor(Res.getColor(R.color.yellow))
                }
            }

            // Applies the variable changes now rather than on the next frame, so the row is
            // measured with its final content.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            ViewChartListItemRankingBinding.inflate(inflater, parent, false).let {
                ViewHolder(it)
            }

    override fun onBindViewHolder(holder: ViewHolder, item: ChartRanking) {
        // Tracking data is set before bindData, so rows that bindData hides still get it.
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.bindData(item)
    }
}
