/*
 * Draws an interactive highlight over the reading-time bar chart drawn by the base class. A touch
 * or drag picks one of 30 day positions, and the next draw paints that day's reading and TTS
 * durations as a stacked bar, a rounded popup with the date and duration strings, a connecting
 * line and a highlighted bottom-scale tick. Touch handling only updates touchedBarIndex and
 * invalidates; onDraw first rebuilds the popup path from that index and then draws it.
 * onSizeChanged must run before drawing so that chartBottom and popupContainerBottom are set.
 * dispatchTouchEvent keeps the parent from taking horizontal drags but hands back clearly vertical
 * ones.
 */
package com.talderex.book.reader.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent

import com.talderex.book.reader.R
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.libs.dipF
import com.talderex.book.reader.util.CanvasUtils
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.viewbinder.mine.readingtime.ReadingTimeStatChartViewBinder

import org.jetbrains.anko.dip

import kotlin.math.abs
import kotlin.math.roundToInt

open class ReadingTimeChartTouchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseReadingTimeChartView(context, attrs, defStyleAttr){
    /**
     * Rebuilt on every draw by calculatePopupContainer as a rounded rectangle plus a downward
     * triangle pointing at the selected bar.
     */
    private var historyInfoPath: Path = Path()
    /**
     * Pixel sizes as Int, so halving the width in calculatePopupContainer is integer division and
     * drops half a pixel when the width is odd.
     */
    private val historyInfoIndicatorWidth = dip(12)
    private val historyInfoIndicatorHeight = dip(6)
    private val readingInfoPanelHorizontalPadding = 15.dpF
    private val readingInfoPanelVerticalPadding = 5.dpF
    private var chartBottom: Int = 0
    private var popupContainerLeft: Int = 0
    private var popupContainerRight: Int = 0
    private var popupContainerBottom: Int = 0
    private var popupContainerTop: Int = 0
    /**
     * Number of days searched on each side of an empty touched day when looking for a day with
     * reading time.
     */
    private val MAX_OFFSET_FOR_POSSIBLE_DATE = 5
    /**
     * Index into durationData of the highlighted day; -1 means none, and then onDraw draws no
     * popup.
     */
    private var touchedBarIndex = -1
    private val durationInfoPaint: Paint

    init {
        durationInfoPaint = PaintUtils.obtainPaint().apply {
            textSize = 13.dpF
            color = getThemedColor(R.attr.gray_black_333333)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Bottom of the bars is the height less the bottom scale and two chart margins; for
        // example, height 600, margin 20 and scale 40 give 520.
        chartBottom = height - chartMargin - bottomScaleHeight - chartMargin
        // The popup's bottom edge sits chartBarHeight plus 20dp above chartBottom.
        popupContainerBottom = chartBottom - chartBarHeight - context.dip(20)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false
        // Down and move both reselect the day and return true so the view keeps receiving the
        // gesture; up, cancel and other actions return false and leave the last selection as it
        // was.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                calculateTouchedChartBarIndex(event.x)
                if(touchedBarIndex > -1) {
                    invalidate()
                }

                return true
            }

            MotionEvent.ACTION_MOVE -> {
                calculateTouchedChartBarIndex(event.x)
                if(touchedBarIndex > -1) {
                    invalidate()
                }

                return true
            }
        }

        return false
    }

    private fun calculateTouchedChartBarIndex(x:Float){
        touchedBarIndex = -1

        // Slot i runs from the x of bar i to the x of bar i+1, and a touch more than half a bar
        // width into the slot moves to i+1; with margin 20, bar width 4 and gap 6, x=37 lands in
        // slot 1 (30 to 40), 7 > 2 gives 2, and the shift below makes it 1.
        for(index in 0 until 30){
            val barLeftPoint = leftWidthOfBarAtIndex(index)
            val barRightPoint = leftWidthOfBarAtIndex(index + 1)
            if( x > barLeftPoint && x < barRightPoint){
                touchedBarIndex = index
                if(x - barLeftPoint > chartBarWidth/2.0f){
                    touchedBarIndex += 1
                }
                break
            }
        }
        // A touch left of the first slot or exactly on a slot boundary leaves -1 here, which
        // becomes -2 and is clamped to 0.
        touchedBarIndex -= 1
        if(touchedBarIndex < 0){
            touchedBarIndex = 0
        }

        // Anything right of slot 30 is pinned to the last day, 29.
        if( x > leftWidthOfBarAtIndex(30) || touchedBarIndex > 29){
            touchedBarIndex = 29
        }

        // For an empty day, days with duration above zero within five places on each side, clamped
        // to the data bounds, are collected, and the one whose bar x is nearest the touch wins;
        // indexOf returns the first of equal offsets, so the lower index wins a tie. With none
        // found the empty day stays selected and onDraw draws nothing. Indexing here needs an
        // entry at every index up to 29.
        if(durationData[touchedBarIndex].duration <= 0){
            //尝试寻找接近当前正在读的一天的有阅读数据的一天。找左边和允许范围右边的距离最近的那一天。
            val startJ = Math.max(touchedBarIndex - MAX_OFFSET_FOR_POSSIBLE_DATE, 0)
            val endI = Math.min(touchedBarIndex + MAX_OFFSET_FOR_POSSIBLE_DATE, durationData.size - 1)

            val indexList = ArrayList<Int>()

            for (j in startJ..endI) {
                if(durationData[j].duration > 0){
                    indexList.add(j)
                }
            }

            if(indexList.isNotEmpty()){
                val offsetList = ArrayList<Float>()
                indexList.forEach {
                    offsetList.add(Math.abs(leftWidthOfBarAtIndex(it) - x))
                }

                val minOffset = offsetList.minOrNull()

                val adaptiveIndex = offsetList.indexOf(minOffset)

                if(adaptiveIndex >= 0){
                    touchedBarIndex = indexList[adaptiveIndex]
                }
            }
        }
    }

    /**
     * The highlighted bar, its connector and its triangle are all drawn at this x.
     */
    private fun leftWidthOfBarAtIndex(index:Int):Float = chartHorizontalMarginLeft + index * (chartBarGapWidth + chartBarWidth)

    /**
     * Same formula as leftWidthOfBarAtIndex, so the highlighted scale tick lines up with the
     * highlighted bar.
     */
    private fun letWidthOfBottomScaleAtIndex(index:Int):Float = chartHorizontalMarginLeft + index * (chartBarGapWidth + chartBarWidth)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Runs before the check below, so the path is rebuilt even when nothing is drawn; with no
        // valid index the half width is 0.
        calculatePopupContainer()

        //draw history info
        if(touchedBarIndex >= 0 && durationData[touchedBarIndex].duration > 0) {
            val readingDurationBarPaint = PaintUtils.obtainPaint().apply {
                color = Res.getColor(R.color.orange)
                strokeWidth = dipF(3)
                strokeCap = Paint.Cap.ROUND
            }

            val ttsDurationBarPaint = PaintUtils.obtainPaint().apply {
                color = COLOR_TTS_TOUCHED
                strokeWidth = dipF(3)
                strokeCap = Paint.Cap.ROUND
            }

            val xOffset = leftWidthOfBarAtIndex(touchedBarIndex)
            // Y grows downward, so the reading segment's top is chartBottom minus duration times
            // chartBarHeightUnit, and TTS is stacked on top; chartBottom 520, reading 30, TTS 10
            // and unit 2 give tops at 460 and 440.
            val readingBarStartPoint = chartBottom -durationData[touchedBarIndex].readingDuration * chartBarHeightUnit
            canvas.drawLine(xOffset, chartBottom.toFloat(), xOffset, readingBarStartPoint, readingDurationBarPaint)

            val ttsBarStartPoint = chartBottom -(durationData[touchedBarIndex].readingDuration + durationData[touchedBarIndex].ttsDuration) * chartBarHeightUnit
            // Skips the TTS segment when it would have zero length.
            if( ttsBarStartPoint != readingBarStartPoint){
                canvas.drawLine(xOffset, readingBarStartPoint, xOffset, ttsBarStartPoint, ttsDurationBarPaint)
            }

            val popupPanelBackgroundPaint = PaintUtils.obtainPaint().apply {
                color = getThemedColor(R.attr.white_ffffff)
                style = Paint.Style.FILL
            }

            // Shadow first, then the white fill over it, using the same path so the triangle gets
            // both.
            CanvasUtils.drawPathShadow(canvas, historyInfoPath, 0.6f, 0.1f,0.1f)
            canvas.drawPath(historyInfoPath, popupPanelBackgroundPaint)

            durationInfoPaint.color = getThemedColor(R.attr.gray_a6a6a6)
            val firstDurationInfoTop = popupContainerTop + readingInfoPanelVerticalPadding
            val dateLabel = DateUtils.monthDay(durationData[touchedBarIndex].date)
            val baseLine = firstDurationInfoTop + 15.dp
            val leftX = popupContainerLeft + readingInfoPanelHorizontalPadding;
            canvas.drawText(dateLabel, leftX, baseLine, durationInfoPaint)

            durationInfoPaint.color = getThemedColor(R.attr.gray_black_333333)
            val readingDurationStringBaseLine = baseLine + 20.dp
            canvas.drawText(durationData[touchedBarIndex].readingDurationString, leftX, readingDurationStringBaseLine, durationInfoPaint)

            val ttsDurationStringBaseLine = readingDurationStringBaseLine + 20.dp
            canvas.drawText(durationData[touchedBarIndex].ttsDurationString, leftX, ttsDurationStringBaseLine, durationInfoPaint)

            // The background paint goes back to the pool once both path draws are done; the other
            // paints are returned at the end.
            PaintUtils.recyclePaint(popupPanelBackgroundPaint)

            val indicatorColor = getThemedColor(R.attr.gray50_dddddd)
            val historyIndicatorPaint = PaintUtils.obtainPaint().apply {
                color = indicatorColor
            }
            // Connector from the top of the stacked bar to the tip of the popup's triangle.
            canvas.drawLine(xOffset, ttsBarStartPoint, xOffset, (popupContainerBottom + historyInfoIndicatorHeight).toFloat(), historyIndicatorPaint)

            //底部刻度的高亮显示

            val bottomScaleTextPaint = PaintUtils.obtainPaint().apply {
                textSize = dipF(10)
                color = getThemedColor(R.attr.gray_black_333333)
                style = Paint.Style.FILL
            }

            // Keeps the pooled paint's starting stroke width; 0 is replaced by 1 before it is
            // multiplied by 4 for the labeled tick.
            val barWidth = bottomScaleTextPaint.strokeWidth

            val offset = letWidthOfBottomScaleAtIndex(touchedBarIndex)

            canvas.drawLine(offset, bottomScaleTop.toFloat(), offset, bottomScaleTop.toFloat() + context.dip(5), bottomScaleTextPaint)

            var drawIndex = -1
            // Labeled days are indices 1, 8, 15, 22 and 29, giving drawIndex 0 to 4 into
            // bottomDrawDate; for index 0, (0 - 1) % 7 is -1 in Kotlin, so no label.
            if((touchedBarIndex - 1) % 7 == 0){
                drawIndex = (touchedBarIndex - 1) / 7
            }

            if(drawIndex > -1){
                bottomScaleTextPaint.strokeWidth = (if (barWidth > 0f) barWidth else 1f) * 4
                canvas.drawLine(offset, bottomScaleTop.toFloat(), offset, bottomScaleTop.toFloat() + context.dip(10), bottomScaleTextPaint)
                if(drawIndex != 4) {
                    CanvasUtils.drawTextCenteredOnPoint(canvas, bottomScaleTextPaint, offset, bottomScaleTop + context.dip(20), bottomDrawDate[drawIndex])
                }else
                {
                    //最后一个日期标签向左偏移
                    CanvasUtils.drawTextCenteredOnPoint(canvas, bottomScaleTextPaint, offset - chartHorizontalOffset, bottomScaleTop + context.dip(20), bottomDrawDate[drawIndex])
                }
            }

            PaintUtils.recyclePaint(readingDurationBarPaint)
            PaintUtils.recyclePaint(ttsDurationBarPaint)
            PaintUtils.recyclePaint(historyIndicatorPaint)
            PaintUtils.recyclePaint(bottomScaleTextPaint)
        }
    }

    /**
     * Coordinates of the previous event, so move deltas are measured step by step rather than from
     * the down event.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val eventX = ev?.x ?: 0f
        val eventY = ev?.y ?: 0f

        when(ev?.action)
        {
            MotionEvent.ACTION_DOWN -> {
                // Claims the gesture so a scrolling parent does not intercept while the user drags
                // across days.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                // Gives the gesture back when the step is mostly vertical: dy above 4 times dx and
                // above 16 px; dy 20 with dx 3 releases, dy 20 with dx 6 does not.
                if(abs(eventY - lastTouchY) > 4 * abs(eventX - lastTouchX) && abs(eventY - lastTouchY) > 16f)
                {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }

        // Updated for every event; a null event records 0, 0.
        lastTouchX = eventX
        lastTouchY = eventY
        return super.dispatchTouchEvent(ev)
    }

    override fun showReadingTimeHistory(data: ReadingTimeStatChartViewBinder.ReadingTimeHistoryData) {
        super.showReadingTimeHistory(data)
        // Preselects the most recent day with reading time; findLast gives null when there is
        // none, indexOf(null) gives -1, and nothing is highlighted.
        touchedBarIndex = durationData.indexOf(durationData.findLast { it.duration > 0 })
    }

    private fun calculatePopupContainer(){
        val halfPopupContainerWidth = calculateHalfPopupContainerWidth()
        val containerHeight = context.dip(72)

        //避免popup容器被切一半
        val minRight = leftWidthOfBarAtIndex(29) + context.dip(10)
        val minX = context.dip(10)
        // Right edge is the bar x plus the half width but no farther than 10dp past the last bar,
        // and the left edge follows; if the left would fall under 10dp the box shifts right. With
        // half width 114 px, bar x 50 and 10dp = 30 px, right 164 and left -64 become left 30 and
        // right 258.
        popupContainerRight = Math.min((leftWidthOfBarAtIndex(touchedBarIndex) + halfPopupContainerWidth).roundToInt(), minRight.roundToInt())
        popupContainerLeft = (popupContainerRight - 2 * halfPopupContainerWidth).roundToInt()

        if(popupContainerLeft < minX){
            popupContainerLeft = minX
            popupContainerRight = (popupContainerLeft + 2 * halfPopupContainerWidth).roundToInt()
        }
        // The box is 72dp tall and ends at popupContainerBottom.
        popupContainerTop = popupContainerBottom - containerHeight

        historyInfoPath = Path()
        historyInfoPath.addRoundRect(RectF(popupContainerLeft.toFloat(), popupContainerTop.toFloat(), popupContainerRight.toFloat(), popupContainerBottom.toFloat()), dipF(2), dipF(2), Path.Direction.CW)


        val containerIndicatorCenterX = leftWidthOfBarAtIndex(touchedBarIndex)
        // Triangle below the box's bottom edge, centered on the bar x, with its tip
        // historyInfoIndicatorHeight lower.
        historyInfoPath.moveTo(containerIndicatorCenterX - historyInfoIndicatorWidth / 2, popupContainerBottom.toFloat())
        historyInfoPath.lineTo(containerIndicatorCenterX, (popupContainerBottom + historyInfoIndicatorHeight).toFloat())
        historyInfoPath.lineTo(containerIndicatorCenterX + historyInfoIndicatorWidth / 2, popupContainerBottom.toFloat())
    }

    /**
     * Half width is at least 57dp (held in maxWidth, which acts as a floor); otherwise it is half
     * the wider duration string plus 15dp padding. The date label is not measured, and an index
     * outside durationData gives 0.
     */
    private fun calculateHalfPopupContainerWidth():Float{
        val maxWidth = context.dip(57).toFloat()

        val history = durationData.getOrNull(touchedBarIndex) ?: return 0f
        val readingDurationString = history.readingDurationString
        val ttsDurationString = history.ttsDurationString

        val halfTextWidth = Math.max(durationInfoPaint.measureText(readingDurationString), durationInfoPaint.measureText(ttsDurationString)) / 2

        return Math.max(maxWidth, halfTextWidth + readingInfoPanelHorizontalPadding)
    }
}
