/*
 * Binds one ranked chart entry into a row: the row background alternates by rank parity, a badge
 * shows the 1-based rank coloured by tier, then either a banner or a cover is shown, followed by
 * title and author. Tapping the row opens ProfileActivity for the entry's works id. The holder
 * resolves its views lazily through bindView delegates and does all the work in bindChartItemData,
 * which onBindViewHolder calls for each item. backgroundColor turns the zero-based index into a
 * colour resource id that Res.getColor then resolves.
 */
package com.talderex.book.reader.viewbinder.store

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.entity.store.ChartWidgetCardEntity
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.WorksCoverView
import com.drakeet.multitype.ItemViewBinder

import org.jetbrains.anko.backgroundColor

@Deprecated("RecommendationFragment改成征文页了")
class ChartWidgetCardItemViewBinder : ItemViewBinder<ChartWidgetCardEntity.ChartItem, ChartWidgetCardItemViewBinder.ChartWidgetCardItemViewHolder>() {

    inner class ChartWidgetCardItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val chartItemContainer: LinearLayout by bindView(R.id.chart_item_container)
        private val chartIndex: TextView by bindView(R.id.chart_index)
        private val chartItemBanner: ImageView by bindView(R.id.chart_item_banner)
        private val chartCover: WorksCoverView by bindView(R.id.chart_item_cover)
        private val chartItemName: TextView by bindView(R.id.chart_item_name)
        private val chartItemAuthor: TextView by bindView(R.id.chart_item_author)

        fun bindChartItemData(t: ChartWidgetCardEntity.ChartItem) {
            with(chartItemContainer) {
                // The zero-based index's parity picks the row colour: index 3 has remainder 1, so
                // day_page_bg; index 4 gives day_highlight_page_bg.
                backgroundColor = Res.getColor(backgroundColor(t.works.chartIndex))
            }

            with(chartIndex) {
                // chartIndex is zero-based, so index 0 shows "1".
                text = (t.works.chartIndex + 1).toString()
                // First place is red, second and third are orange, and every later rank is green.
                when (t.works.chartIndex) {
                    0 -> {
                        backgroundColor = Res.getColor(R.color.red_n)
                    }
                    1, 2 -> {
                        backgroundColor = Res.getColor(R.color.orange)
                    }
                    else -> {
                        backgroundColor = Res.getColor(R.color.green_n)
                    }
                }
            }

            // A non-empty banner takes precedence and hides the cover. Both views have their
            // visibility set on every bind, so a recycled holder shows no state left from its
            // previous item.
            if (t.works.banner != null && t.works.banner!!.isNotEmpty()) {
                chartItemBanner.visible()
                ImageLoaderUtils.displayImage(t.works.banner, chartItemBanner)
                chartCover.gone()
            } else {
                // When there is neither a banner nor a cover, both views end up hidden.
                chartCover.showIf(t.works.cover != null && t.works.cover!!.isNotEmpty())
                if (t.works.cover != null && t.works.cover!!.isNotEmpty()) {
                    // url is only called for a non-empty cover; otherwise the hidden view keeps
                    // whatever image it held before.
                    chartCover.url(t.works.cover!!)
                }
                chartItemBanner.gone()
            }

            chartItemName.text = t.works.title
            chartItemAuthor.text = t.works.author

            // The listener is replaced on every bind so that it captures the current item's id.
            chartItemContainer.setOnClickListener {
                ProfileActivity().from(this@ChartWidgetCardItemViewHolder).open(t.works.id.toInt())
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ChartWidgetCardItemViewHolder {
        val layout = inflater.inflate(R.layout.card_chart_widget_item, parent, false)
        return ChartWidgetCardItemViewHolder(layout).apply { bindView<View>(R.layout.card_chart_widget_item) }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ChartWidgetCardItemViewHolder, item: ChartWidgetCardEntity.ChartItem) {
        with(holder) {
            bindChartItemData(item)
        }
    }

    /**
     * Returns a resource id, not a colour. A negative index has a remainder of zero or less, so
     * every negative index gets day_highlight_page_bg.
     */
    private fun backgroundColor(chartIndex: Int): Int {
        return when (chartIndex.rem(2) > 0) {
            true -> R.color.day_page_bg
            else -> R.color.day_highlight_page_bg
        }
    }
}
