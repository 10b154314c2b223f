/*
 * Horizontal row of ChartItemView children, one per chart, with transparent dividers between them.
 * Setting chartList reuses existing children by index, creates missing ones and sets their margins
 * by position. It then fills each view with its chart on the main thread, half a second apart.
 * Reading chartList always throws.
 */
package com.talderex.book.reader.view.store.card.content

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.store.ChartsStoreWidgetEntity
import com.talderex.book.reader.extension.safeLaunch
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.store.item.ChartItemView
import com.talderex.book.reader.view.store.item.ChartItemView_
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

class ChartsWidgetContentView @JvmOverloads constructor(context: Context,
                                                        attrs: AttributeSet? = null,
                                                        defStyle: Int = 0
): LinearLayout(context, attrs, defStyle) {

    /**
     * Base margin in pixels, split by position: if it were 45, the first item gets (45, 15),
     * middle items (30, 30) and the last (15, 45).
     */
    private val COVER_MARGIN = Utils.dp2pixel(15f)

    init {
        orientation = HORIZONTAL
        dividerPadding = 1
        dividerDrawable = Res.getDrawable(R.drawable.divider_transparent)
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    var chartList: List<ChartsStoreWidgetEntity.Chart>
        get() = throw UnsupportedOperationException("get method for ChartLists is not supported")
        set(charts) {
            // Indices run from 0 upward, so getOrCreateItemView appends new views at exactly the
            // index asked for.
            val chartItemViewList = charts.mapIndexed { idx, chart ->
                getOrCreateItemView(idx).apply {
                    when (idx) {
                        // A one-item list matches this branch first, so its only item gets the
                        // first-item margins.
                        0 -> {
                            setCoverMargin(COVER_MARGIN, COVER_MARGIN / 3)
                        }
                        charts.size - 1 -> {
                            setCoverMargin(COVER_MARGIN / 3, COVER_MARGIN)
                        }
                        else -> {
                            setCoverMargin(COVER_MARGIN * 2 / 3, COVER_MARGIN * 2 / 3)
                        }
                    }
                }
            }.toList()

            // Fill the item views one after another on the main thread, pausing between them
            CoroutineScope(Dispatchers.IO).safeLaunch {
                chartItemViewList.forEachIndexed { idx, chartItemView ->
                    CoroutineScope(Dispatchers.Main).safeLaunch {
                        // idx is always below charts.size, so idx % charts.size equals idx.
                        chartItemView.setChart(charts[idx], idx % charts.size)
                    }
                    // The delay runs in the IO coroutine, so four charts are all scheduled after
                    // about 1.5 s.
                    delay(500)
                }
            }
        }

    /**
     * Returns the existing child at idx, cast to ChartItemView, or builds a new one and appends it
     * with weight 1 so items share the row width.
     */
    private fun getOrCreateItemView(idx: Int): ChartItemView {
        return if (childCount > idx) {
            getChildAt(idx) as ChartItemView
        } else {
            ChartItemView_.build(context).also {
                addView(it, LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT, 1f))
            }
        }
    }
}
