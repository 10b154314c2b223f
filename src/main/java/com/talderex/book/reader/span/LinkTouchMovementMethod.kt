/*
 * Keeps a single pressed span for the whole touch gesture. A down on a TouchableSpan presses it
 * and selects its text, and moving off it releases it. An up clicks the span still held, then
 * releases it. Every TextView using this object shares that one pressed span.
 */
package com.talderex.book.reader.span

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

/**
 * LinkMovementMethod that marks the TouchableSpan under the finger as pressed, and leaves no
 * selection behind.
 */
object LinkTouchMovementMethod : LinkMovementMethod() {

    /**
     * Set only between a down on a span and the end of that gesture.
     */
    private var pressedSpan: TouchableSpan? = null

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressedSpan = spanAt(widget, buffer, event)?.also {
                    it.isPressed = true
                    Selection.setSelection(buffer, buffer.getSpanStart(it), buffer.getSpanEnd(it))
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val touched = spanAt(widget, buffer, event)
                // Moving onto other text or a gap releases the span, so a later up does not click
                // it.
                if (pressedSpan != null && touched != pressedSpan) {
                    release(buffer)
                }
            }
            else -> {
                // Read before release clears it, so an up can still click it; a cancel only
                // releases.
                val span = pressedSpan
                release(buffer)
                if (event.action == MotionEvent.ACTION_UP && span != null) {
                    span.onClick(widget)
                }
                widget.invalidate()
                // The event counts as handled while a span was held, so the base class does not
                // act on it too.
                return span != null || super.onTouchEvent(widget, buffer, event)
            }
        }
        widget.invalidate()
        return pressedSpan != null || super.onTouchEvent(widget, buffer, event)
    }

    private fun release(buffer: Spannable) {
        pressedSpan?.isPressed = false
        pressedSpan = null
        Selection.removeSelection(buffer)
    }

    private fun spanAt(widget: TextView, buffer: Spannable, event: MotionEvent): TouchableSpan? {
        val layout = widget.layout ?: return null
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val line = layout.getLineForVertical(y)
        // Touches beyond the line's text ends match nothing, because getOffsetForHorizontal would
        // snap them to the nearest character.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) return null
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        return buffer.getSpans(offset, offset, TouchableSpan::class.java).firstOrNull()
    }
}
