package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ScrollView
import android.widget.TextView
import com.talderex.book.reader.util.Utils

/**
 * The debug overlay of the tracking events: the latest log lines on a dark, see-through panel,
 * newest at the bottom.
 */
class FloatingTrackingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ScrollView(context, attrs, defStyle) {

    private val logView = TextView(context).apply {
        textSize = 10f
        setTextColor(Color.WHITE)
    }
    private val lines = ArrayDeque<String>()

    init {
        setBackgroundColor(0x99000000.toInt())
        val padding = Utils.dp2pixel(4f)
        setPadding(padding, padding, padding, padding)
        addView(logView)
    }

    /** Appends [log]; only the last [MAX_LINES] entries are kept. */
    fun updateLog(log: String) {
        lines.addLast(log)
        while (lines.size > MAX_LINES) lines.removeFirst()
        logView.text = lines.joinToString("\n")
        post { fullScroll(FOCUS_DOWN) }
    }

    companion object {
        private const val MAX_LINES = 50
    }
}
