/*
 * Shows a millisecond countdown as this view's text, and runs a CountDownTimer only while the view
 * is attached to a window. Setting timeLeft or attaching restarts the countdown from timeLeft, and
 * detaching cancels it. Each tick and the finish rewrite the text through format, then call
 * onTick.
 */
package com.talderex.book.reader.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet

/**
 * Counts down the time left (milliseconds) while shown: "N天" from a day up, then "HH:MM:SS".
 * onTick runs each second and once more at zero; a time of 0 or less shows nothing.
 */
class CountTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TextView(context, attrs, defStyleAttr) {

    var onTick: (() -> Unit)? = null

    var timeLeft: Long = 0
        set(value) {
            field = value
            // Each assignment cancels any running countdown and starts again from the new value.
            restart()
        }

    private var timer: CountDownTimer? = null

    private fun restart() {
        timer?.cancel()
        timer = null
        show(timeLeft)
        // Before attach no timer is made, but onAttachedToWindow calls restart, so a value set
        // early still counts from its full amount.
        if (timeLeft > 0 && isAttachedToWindow) {
            timer = object : CountDownTimer(timeLeft, SECOND) {
                override fun onTick(millisUntilFinished: Long) {
                    show(millisUntilFinished)
                    onTick?.invoke()
                }

                override fun onFinish() {
                    show(0)
                    onTick?.invoke()
                }
            }.start()
        }
    }

    private fun show(millis: Long) {
        text = format(millis)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restart()
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        timer = null
        super.onDetachedFromWindow()
    }

    companion object {
        private const val SECOND = 1000L
        private const val DAY = 24 * 3600 * SECOND

        fun format(millis: Long): String {
            if (millis <= 0) return ""
            // Integer division drops the remainder, so 90,000,000 ms gives "1天".
            if (millis >= DAY) return "${millis / DAY}天"
            val seconds = millis / SECOND
            // Below a day, hours stay at 23 or less: 3,723,000 ms is 3723 s, which shows
            // "01:02:03".
            return "%02d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
        }
    }
}
