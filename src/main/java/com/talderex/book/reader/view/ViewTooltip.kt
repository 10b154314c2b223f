package com.talderex.book.reader.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A tooltip next to a view: a text in a rounded box with an optional border, shown in a popup on
 * the [Position] side of the view. Built with [on] and the chained setters, then [show]n.
 */
class ViewTooltip private constructor(context: Context, private val anchor: View?) {

    enum class Position { LEFT, RIGHT, TOP, BOTTOM }

    private val textView = TextView(context)
    private val background = GradientDrawable()
    private var position = Position.BOTTOM
    private var clickToHide = false
    private var autoHide = false
    private var duration = 0L
    private var horizontalOffset = 0
    private var popup: PopupWindow? = null
    private val hideRunnable = Runnable { close() }

    init {
        val pad = (8 * context.resources.displayMetrics.density).toInt()
        textView.setPadding(pad, pad, pad, pad)
        background.setColor(0xFF333333.toInt())
        textView.setTextColor(0xFFFFFFFF.toInt())
        textView.background = background
    }

    fun position(position: Position) = apply { this.position = position }

    fun clickToHide(clickToHide: Boolean) = apply { this.clickToHide = clickToHide }

    fun autoHide(autoHide: Boolean, duration: Long) = apply {
        this.autoHide = autoHide
        this.duration = duration
    }

    fun border(color: Int, width: Float) = apply { background.setStroke(width.toInt(), color) }

    fun text(text: CharSequence?) = apply { textView.text = text }

    fun textSize(unit: Int, size: Float) = apply { textView.setTextSize(unit, size) }

    fun textMaxWidth(maxWidth: Int) = apply { textView.maxWidth = maxWidth }

    fun corner(radius: Int) = apply { background.cornerRadius = radius.toFloat() }

    fun color(color: Int) = apply { background.setColor(color) }

    fun textColor(color: Int) = apply { textView.setTextColor(color) }

    fun padding(left: Int, top: Int, right: Int, bottom: Int) = apply { textView.setPadding(left, top, right, bottom) }

    fun elevation(elevation: Int) = apply { textView.elevation = elevation.toFloat() }

    fun horizontalOffset(offset: Int) = apply { horizontalOffset = offset }

    /** The bubble's own view, for listeners on the shown tip. */
    val toolTipView: View
        get() = textView

    // The bubble draws no arrow, so its margins place nothing; the bubble itself follows
    // horizontalOffset.
    fun arrowTargetMargin(margin: Int) = this

    fun arrowSourceMargin(margin: Int) = this

    fun show(): ViewTooltip {
        val anchor = anchor ?: return this
        close()
        textView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        (textView.parent as? ViewGroup)?.removeView(textView)
        val window = PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(0))
        window.isOutsideTouchable = clickToHide
        if (clickToHide) {
            textView.setOnClickListener { close() }
        }
        val w = textView.measuredWidth
        val h = textView.measuredHeight
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        val centerX = location[0] + anchor.width / 2
        val centerY = location[1] + anchor.height / 2
        val (x, y) = when (position) {
            Position.BOTTOM -> centerX - w / 2 to location[1] + anchor.height
            Position.TOP -> centerX - w / 2 to location[1] - h
            Position.LEFT -> location[0] - w to centerY - h / 2
            Position.RIGHT -> location[0] + anchor.width to centerY - h / 2
        }
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, maxOf(0, x + horizontalOffset), maxOf(0, y))
        popup = window
        if (autoHide) {
            textView.postDelayed(hideRunnable, duration)
        }
        return this
    }

    fun close() {
        textView.removeCallbacks(hideRunnable)
        popup?.dismiss()
        popup = null
    }

    companion object {
        @JvmStatic
        fun on(view: View?): ViewTooltip = ViewTooltip(view!!.context, view)

        @JvmStatic
        fun on(context: Context, view: View?): ViewTooltip = ViewTooltip(context, view)

        /** A tip on [view] that a tap on it closes when [clickToHide]. */
        @JvmStatic
        fun on(context: Context, view: View?, clickToHide: Boolean): ViewTooltip =
            ViewTooltip(context, view).clickToHide(clickToHide)
    }
}
