/*
 * Shows a countdown to an end time as day, hour and minute numbers in bold red label spans, and
 * refreshes it once a minute while the view is attached to a window. initLimitTime stores the end
 * time and rebuilds the text. updateTimeRunnable reruns initLimitTime, then either reschedules
 * itself or, once no time is left, posts two events on the event bus. Attaching schedules the
 * first tick one minute later, and detaching removes pending ticks. The owner must call
 * initLimitTime to set mEndTime and show the first text.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.widget.LinearLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.NewUserTaskLimitTimeViewBinding
import com.talderex.book.reader.entity.store.NewBieTaskData
import com.talderex.book.reader.entity.store.NewbieTaskEnd
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.span.LabelSpan
import com.talderex.book.reader.util.RichText
import java.util.Date

class NewbieTaskLimitTimeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding: NewUserTaskLimitTimeViewBinding
    /**
     * Defaults to the construction time. If a tick runs before initLimitTime, it finds no time
     * left and posts the end events.
     */
    var mEndTime: Date = Date()

    init {
        binding = NewUserTaskLimitTimeViewBinding.inflate(inflator, this, true)
    }

    fun initLimitTime(endTime: Date) {
        mEndTime = endTime

        val leftTime = mEndTime.time - Date().time
        // A past end time returns early and leaves the previous text unchanged.
        if (leftTime < 0) return

        // Example: 90,061,000 ms left gives 1 day, 1 hour and 1 minute. Leftover seconds are
        // dropped, not rounded up.
        val days = leftTime.floorDiv(86400000L)
        val hours = leftTime.mod(86400000L).floorDiv(3600000L)
        val minutes = leftTime.mod(3600000L).floorDiv(60 * 1000L)

        binding.time.text = RichText().append("剩余").appendWithSpans(
            if (days < 10) "0$days" else days.toString(),
            StyleSpan(Typeface.BOLD),
            LabelSpan()
                .height(18.dp).roundLabel(2.dp).horizontalPadding(0)
                .backgroundColor(com.talderex.book.reader.R.color.red)
                .leftMargin(5.dp).rightMargin(5.dp).textSize(12.dp)
                .textColorInt(getThemedColor(com.talderex.book.reader.R.attr.white_ffffff))
        ).append("天").appendWithSpans(
            if (hours < 10) "0$hours" else hours.toString(),
            StyleSpan(Typeface.BOLD),
            LabelSpan()
                .height(18.dp).roundLabel(2.dp).horizontalPadding(0)
                .backgroundColor(com.talderex.book.reader.R.color.red)
                .leftMargin(5.dp).rightMargin(5.dp).textSize(12.dp)
                .textColorInt(getThemedColor(com.talderex.book.reader.R.attr.white_ffffff))
        ).append("时").appendWithSpans(
            if (minutes < 10) "0$minutes" else minutes.toString(),
            StyleSpan(Typeface.BOLD),
            LabelSpan()
                .height(18.dp).roundLabel(2.dp).horizontalPadding(0)
                .backgroundColor(com.talderex.book.reader.R.color.red)
                .leftMargin(5.dp).rightMargin(5.dp).textSize(12.dp)
                .textColorInt(getThemedColor(com.talderex.book.reader.R.attr.white_ffffff))
        ).append("分")
    }

    private val updateTimeRunnable: Runnable = Runnable {
        initLimitTime(mEndTime)
        val currentTime = Date().time
        val leftTime = mEndTime.time - currentTime
        // This check uses <= while initLimitTime uses <. When exactly zero remains, the view shows
        // zeros and the countdown still ends.
        if (leftTime <= 0) {
            EventBusUtils.post(NewBieTaskData())
            EventBusUtils.post(NewbieTaskEnd(true))
        } else {
            postDelayed(updateTimeRunnable, 60 * 1000L)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the once-a-minute loop so it does not keep rescheduling after the view leaves the
        // window.
        handler.removeCallbacks(updateTimeRunnable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        postDelayed(updateTimeRunnable, 60 * 1000L)
    }
}
