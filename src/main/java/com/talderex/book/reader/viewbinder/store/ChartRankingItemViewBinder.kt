/*
 * Renders one chart ranking entry as a single row. Entries whose show flag is false are collapsed;
 * otherwise the row is sized to a column width derived from the screen width, the cover is shaped
 * by the work's kind, and the rank number, its color and an author/kind line are filled in.
 * onBindViewHolder attaches the item's tracking data to the row view before handing all view work
 * to the holder's bindData. The column width is recomputed from the current configuration on every
 * bind of a visible entry.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewChartRankingItemBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.store.chart.ChartRanking
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.appendSmallPipeIf
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.drakeet.multitype.ItemViewBinder

class ChartRankingItemViewBinder : ItemViewBinder<ChartRanking, ChartRankingItemViewBinder.ViewHolder>(){
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewChartRankingItemBinding.inflate(inflater, parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ChartRanking) {
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.bindData(item)
    }

    class ViewHolder(val binding: ViewChartRankingItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(ranking: ChartRanking) {
            // Placeholder entries are collapsed and their title cleared so a recycled holder shows
            // no stale text, and the early return skips all other binding.
            if (!ranking.show){
                binding.root.gone()
                binding.title.text = ""
                return
            }
            // A recycled holder may have been collapsed by an earlier placeholder bind, so the row
            // has to be made visible again here.
            binding.root.visible()
            binding.clRoot.params {
                width(itemWidth)
            }
            // root_kind 3 is an audio work
            binding.cover.isAudio = ranking.works?.root_kind == 3
            // Audio works get a square 48dp cover; every other kind gets a 32x48dp portrait cover.
            if(ranking.works?.root_kind == 3 ){
                binding.cover.params {
                    width(48.dp)
                    height(48.dp)
                }
            } else {
                binding.cover.params {
                    width(32.dp)
                    height(48.dp)
                }
            }
            binding.cover.coverLabel(ranking.works?.cover_label)
            binding.cover.url(ranking.works?.cover)
            // A click does nothing when the entry has no works.
            binding.root.setOnClickListener {v ->
                ranking.works?.let { works -> v?.let{WorksClickedHandler.performClick(works, it)} }
            }
            // The index is zero-based, so index 0 is shown as "1".
            val showRanking = ranking.index.inc().toString()
            val rankSize = ranking.rankingCount.toString()
            // If the chart has 10 to 99 entries, the rank gets a fixed width scaled by sizeRadio
            // so one- and two-digit numbers line up. For example, rankingCount 10 gives "10",
            // which has length 2, so the width is fixed; a count of 5 lets the rank wrap its
            // content.
            if (rankSize.length == 2) {
                binding.rankNum.params {
                    width(16.dp * WidgetRegisterDelegate.sizeRadio())
                    heightWrapContent()
                }
            } else {
                binding.rankNum.params {
                    widthWrapContent()
                    heightWrapContent()
                }
            }
            binding.rankNum.text = showRanking
            // The first rank is red, the second is orange, and every later rank is yellow.
            when(ranking.index){
                0 -> binding.rankNum.setTextColor(Res.getColor(R.color.red_n))
                1 -> binding.rankNum.setTextColor(Res.getColor(R.color.orange))
                else -> binding.rankNum.setTextColor(Res.getColor(R.color.yellow))
            }
            binding.title.text = ranking.works?.title
            // The pipe is added only when both author and kind are non-empty, so an entry with an
            // author and no kind shows just the author.
            binding.desc.text = RichText()
                .appendIfNotEmpty(ranking.works?.author)
                .appendSmallPipeIf(
                    (ranking.works?.kind?.toString().orEmpty().isNotEmpty()
                            && !ranking.works?.author.isNullOrEmpty()),
                    5.dp,
                    5.dp,
                    binding.root.getThemedColor(R.attr.stroke_stroke)
                )
                .appendIfNotEmpty(ranking.works?.kind?.toString().orEmpty())
        }



        /**
         * The column count comes from screenWidthDp: over 1000 gives 4, over 600 gives 3,
         * otherwise 2. The page and widget horizontal spacings are taken off both sides of the
         * converted width, the remainder is split across the columns, and the item spacing is
         * taken off both sides of each column.
         */
        private val itemWidth: Int
            get() {
                val screenWidth = Res.get().configuration.screenWidthDp
                val intervalCount = when{
                    screenWidth > 1000 -> 4
                    screenWidth > 600 -> 3
                    else -> 2
                }
                val everyColumnWidth = (screenWidth.dp - Res.getDimensionPixelSize(R.dimen.original_list_page_horizontal_spacing) * 2 -
                        Res.getDimensionPixelSize(R.dimen.original_list_widget_horizontal_small_spacing_2) * 2) / intervalCount
                return everyColumnWidth - Res.getDimensionPixelSize(R.dimen.original_list_general_vertical_item_horizontal_spacing) * 2
            }
    }
}
