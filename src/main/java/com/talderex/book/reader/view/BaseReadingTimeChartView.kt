/*
 * Lays out a 30-day bar chart of daily reading time for subclasses to draw. Setup here fixes the
 * view's height, spaces 30 bar slots across its width and picks a y-axis scale from the longest
 * day. The constructor builds the dates of the last 30 days. showReadingTimeHistory must then run
 * before a subclass reads durationData, chartBarHeightUnit or the chartYAxis fields. onSizeChanged
 * sets the horizontal spacing, so those fields stay 0 until the view has a size.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.talderex.book.reader.entity.ReadingTimeHistory
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.viewbinder.mine.readingtime.ReadingTimeStatChartViewBinder

import java.util.Date

import org.jetbrains.anko.dip

abstract class BaseReadingTimeChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    protected val chartHeight = context.dip(280)
    protected val chartBarHeight = 165.dp // 柱子高度
    protected val chartMargin = context.dip(5) // 柱子和底部格式文字之间的距离
    /**
     * Pixels of bar per second of reading, set by showReadingTimeHistory.
     */
    protected var chartBarHeightUnit:Float = 0f
    protected var chartBarGapWidth:Float = 0f
    /**
     * Y-axis step in milliseconds; the axis top is four of these steps.
     */
    protected var chartYAxisIncrement:Long = 0L
    /**
     * The step as a label number: hours for steps of 30 minutes and up, minutes for steps of 20
     * minutes and below.
     */
    protected var chartYAxisIncrementUnit:Float = 0f

    protected val chartHorizontalMarginLeft = context.dip(30)
    protected val chartHorizontalMarginRight = context.dip(15)
    protected val bottomScaleHeight = context.dip(30) // 底部刻度的高度
    protected var bottomScaleWidth: Int = 0
    protected var bottomScaleTop: Int = 0

    protected val COLOR_TTS_NORMAL = Res.parseColor("#95F0D8")
    protected val COLOR_TTS_TOUCHED = Res.parseColor("#FFD79B")


    protected var durationData: MutableList<ReadingTimeHistory> = mutableListOf()
    /**
     * Formatted dates from today back 29 days, with index 0 being today; used to fill in days
     * missing from the data.
     */
    private val tempDateContainer: MutableList<String> = mutableListOf()
    /**
     * The five axis labels, oldest first.
     */
    protected var bottomDrawDate: MutableList<String> = mutableListOf()

    protected val chartBarWidth = context.dip(3) // 柱子的宽度


    init {
        // FrameLayout skips onDraw by default; this lets subclass drawing run.
        setWillNotDraw(false)
        initDateContainer()
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Keeps the width the parent gives but always fixes the height to the chart plus the
        // bottom scale.
        setMeasuredDimension(measuredWidth, chartHeight + bottomScaleHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val contentWidth = (width - chartHorizontalMarginRight - chartHorizontalMarginLeft)
        // Thirty bar slots span 29 steps. Example: 290 px of content gives a 10 px step, and a 3
        // px bar leaves a 7 px gap.
        chartBarGapWidth = (contentWidth / 29f) - chartBarWidth
        bottomScaleWidth = contentWidth
        // Distance between the left edges of neighbouring bars.
        chartHorizontalOffset = contentWidth / 29f
        bottomScaleTop = chartHeight
    }

    protected var chartHorizontalOffset: Float = 0f

    open fun showReadingTimeHistory(data: ReadingTimeStatChartViewBinder.ReadingTimeHistoryData) {

        // Converts the axis top to seconds to match the durations, since the scale is worked out
        // in milliseconds.
        val temp = calculateVerticalScale(data)/1000

        durationData = data.data.toMutableList()
        // Only a non-empty list updates the unit; an empty list keeps the previous value.
        data.data.map { it.duration }.maxOrNull()?.let {
            // 每秒时长对应的柱子高度
            chartBarHeightUnit = chartBarHeight.toFloat() / (temp)
        }

        // Adds a zero entry for each of the last 30 days that is absent from the data, so every
        // day has a bar.
        for (date in tempDateContainer) {
            if (durationData.none { it.date == date }) {
                durationData.add(ReadingTimeHistory(date, 0, 0, 0))
            }
        }

        if (durationData.size > 1) {
            // Sorts on the date strings, so the order follows string comparison.
            durationData.sortBy { it.date }
        }

        // Keeps the 30 latest entries after sorting and drops any older ones the data held.
        durationData = durationData.takeLast(30).toMutableList()
    }

    private fun calculateVerticalScale(data: ReadingTimeStatChartViewBinder.ReadingTimeHistoryData):Long{
        val maxDuration = (data.data.maxByOrNull { it.duration }?.duration ?: 0) * 1000
        val duration = maxDuration.toLong()

        // Bands overlap at their ends and the first match wins, so a maximum on a boundary gets
        // the larger axis. Example: a longest day of 5000 s is 5,000,000 ms. That falls in the
        // 4,800,000–7,200,000 band, giving 30-minute steps and an axis top of 7,200,000 ms (2 h).
        when (duration) {
            in 72000000..86400000 -> {
                // 单位是毫秒, 60000=1min
                // 扩展到24h
                this.chartYAxisIncrement = 60000 * 60 * 6
                this.chartYAxisIncrementUnit = 6f
            }
            in 57600000..72000000 -> {
                // 扩展到20h
                this.chartYAxisIncrement = 60000 * 60 * 5
                this.chartYAxisIncrementUnit = 5f
            }
            in 43200000..57600000 -> {
                // 扩展到16h
                this.chartYAxisIncrement = 60000 * 60 * 4
                this.chartYAxisIncrementUnit = 4f
            }
            in 28800000..43200000 -> {
                // 扩展到12h
                this.chartYAxisIncrement = 60000 * 60 * 3
                this.chartYAxisIncrementUnit = 3f
            }
            in  14400000..28800000 -> {
                // 扩展到8h
                this.chartYAxisIncrement = 60000 * 60 * 2
                this.chartYAxisIncrementUnit = 2f
            }
            in 7200000..14400000 -> {
                // 扩展到4h
                this.chartYAxisIncrement = 60000 * 60
                this.chartYAxisIncrementUnit = 1f
            }
            in 4800000..7200000 -> {
                // 扩展到2h
                this.chartYAxisIncrement = 60000 * 30
                this.chartYAxisIncrementUnit = .5f
            }
            in 3600000..4800000 -> {
                // 扩展到80min
                this.chartYAxisIncrement = 60000 * 20
                this.chartYAxisIncrementUnit = 20f
            }
            in 2400000..3600000 -> {
                // 扩展到60min
                this.chartYAxisIncrement = 60000 * 15
                this.chartYAxisIncrementUnit = 15f
            }
            in  1200000..2400000 -> {
                // 扩展到40min
                this.chartYAxisIncrement = 60000 * 10
                this.chartYAxisIncrementUnit = 10f
            }
            in  0..1200000 -> {
                // 扩展到20min
                this.chartYAxisIncrement = 60000 * 5
                this.chartYAxisIncrementUnit = 5f
            }
        }

        // Four steps make the axis top, which for the listed bands is at or above the longest day.
        return (chartYAxisIncrement * 4)
    }


    private fun initDateContainer() {
        val baseTime = System.currentTimeMillis()
        repeat(30) {
            // Steps back whole 24-hour spans from now, in milliseconds.
            tempDateContainer.add(DateUtils.formatDate(Date(baseTime - it * 24 * 3600 * 1000L)))
        }

        // 底部时间刻度的绘制, 绘制5个起始日期, 从右边开始
        // 第一个, 今天 tempDateContainer[0]
        // 第二个, 7天 tempDateContainer[7]
        // 第三个, 14天 tempDateContainer[14]
        // 第四个, 21天 tempDateContainer[21]
        // 第五个, 28天 tempDateContainer[28]
        bottomDrawDate = mutableListOf(tempDateContainer[28], tempDateContainer[21], tempDateContainer[14], tempDateContainer[7], tempDateContainer[0]).map {
            // Keeps each label from its sixth character on, to shorten it for the axis.
            it.drop(5)
        }.toMutableList()

    }
}
