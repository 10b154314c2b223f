/*
 * Interception and touch handling share downX, downY and dragging. A drag is recognised either in
 * onInterceptTouchEvent while a child holds the gesture, which then takes the gesture over, or in
 * onTouchEvent when no child took it. Raw screen coordinates are used, so the view's own
 * translation does not skew dx.
 */
package com.talderex.book.reader.lib.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A right-hand drawer that follows a finger dragging it to the right: let go past a third of its
 * width and it slides out and hides (GONE), otherwise it slides back.
 */
class DraggableLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    /**
     * Takes over only once the finger has moved right by more than touchSlop and by more than it
     * moved vertically.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.rawX - downX
                if (dx > touchSlop && dx > abs(ev.rawY - downY)) dragging = true
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // Claiming DOWN keeps the rest of the gesture coming here.
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                if (!dragging && dx > touchSlop && dx > abs(event.rawY - downY)) dragging = true
                // A position left of the resting place is clamped to 0.
                if (dragging) translationX = dx.coerceAtLeast(0f)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Only an UP past a third of the width dismisses: with a width of 300, the drag
                // must exceed 100 px. CANCEL always slides back.
                if (dragging) settle(event.actionMasked == MotionEvent.ACTION_UP && translationX > width / 3f)
                dragging = false
            }
        }
        return true
    }

    private fun settle(dismiss: Boolean) {
        if (dismiss) {
            // After hiding, translation is reset to 0, so the view sits in place the next time it
            // is shown.
            animate().translationX(width.toFloat()).withEndAction {
                visibility = GONE
                translationX = 0f
            }.start()
        } else {
            animate().translationX(0f).start()
        }
    }
}
