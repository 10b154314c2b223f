package com.talderex.book.reader.view.store.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.talderex.book.reader.databinding.ViewStoreWidgetChartItemBinding
import com.talderex.book.reader.entity.store.ChartsStoreWidgetEntity
import com.talderex.book.reader.extension.openUrl

/**
 * One chart of the store's charts card: the chart's title, its top works and the button to the
 * whole chart.
 */
open class ChartItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    lateinit var binding: ViewStoreWidgetChartItemBinding
        private set

    init {
        orientation = VERTICAL
    }

    /**
     * Inflates the chart's views into this view; the generated subclass calls it once.
     */
    protected fun inflateViews() {
        binding = ViewStoreWidgetChartItemBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Shows [chart], the [position]th of its card; only the first chart goes without the top
     * divider.
     */
    fun setChart(chart: ChartsStoreWidgetEntity.Chart, position: Int) {
        binding.title.text = chart.title
        binding.topDivider.visibility = if (position == 0) View.GONE else View.VISIBLE
        val top = chart.topWorks ?: chart.top_works_list?.firstOrNull()
        if (top != null) {
            binding.works.visibility = View.VISIBLE
            binding.works.setWorks(top)
        } else {
            binding.works.visibility = View.GONE
        }
        val more = chart.moreBtn
        if (more != null) {
            binding.btnChart.visibility = View.VISIBLE
            binding.btnChart.text = more.text
            binding.btnChart.setOnClickListener { it.openUrl(more.uri) }
        } else {
            binding.btnChart.visibility = View.GONE
        }
    }

    /**
     * Sets the space left and right of the chart's works, in pixels.
     */
    fun setCoverMargin(left: Int, right: Int) {
        binding.works.setCoverMargin(left, right)
    }
}
