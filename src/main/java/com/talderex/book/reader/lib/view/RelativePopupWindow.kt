/*
 * Shows the popup next to an anchor. It measures the content view, turns the chosen positions and
 * the measured size into x and y offsets, and hands them to PopupWindowCompat.showAsDropDown. The
 * window's width and height become measure specs through makeDropDownMeasureSpec. A content view
 * must be set before showOnAnchor is called, because it is measured there.
 */
package com.talderex.book.reader.lib.view

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import androidx.annotation.IntDef
import androidx.core.widget.PopupWindowCompat

/**
 * A PopupWindow placed relative to an anchor view: above, below, beside or aligned with one of its
 * edges, then moved by x/y. With fitInScreen the popup is kept on screen.
 */
open class RelativePopupWindow : PopupWindow {

    @IntDef(VerticalPosition.CENTER, VerticalPosition.ABOVE, VerticalPosition.BELOW, VerticalPosition.ALIGN_TOP, VerticalPosition.ALIGN_BOTTOM)
    @Retention(AnnotationRetention.SOURCE)
    annotation class VerticalPosition {
        companion object {
            const val CENTER = 0
            const val ABOVE = 1
            const val BELOW = 2
            const val ALIGN_TOP = 3
            const val ALIGN_BOTTOM = 4
        }
    }

    @IntDef(HorizontalPosition.CENTER, HorizontalPosition.LEFT, HorizontalPosition.RIGHT, HorizontalPosition.ALIGN_LEFT, HorizontalPosition.ALIGN_RIGHT)
    @Retention(AnnotationRetention.SOURCE)
    annotation class HorizontalPosition {
        companion object {
            const val CENTER = 0
            const val LEFT = 1
            const val RIGHT = 2
            const val ALIGN_LEFT = 3
            const val ALIGN_RIGHT = 4
        }
    }

    constructor() : super()

    constructor(context: Context) : super(context)

    constructor(contentView: View?, width: Int, height: Int) : super(contentView, width, height)

    constructor(contentView: View?, width: Int, height: Int, focusable: Boolean) : super(contentView, width, height, focusable)

    @JvmOverloads
    fun showOnAnchor(
        anchor: View,
        @VerticalPosition vertPos: Int,
        @HorizontalPosition horizPos: Int,
        x: Int = 0,
        y: Int = 0,
        fitInScreen: Boolean = true
    ) {
        // With clipping off, the platform lets the popup reach past the screen edges instead of
        // pushing it back inside.
        isClippingEnabled = fitInScreen
        val content = contentView
        // The popup has not been laid out yet, so it is measured here to get the size the offsets
        // need.
        content.measure(makeDropDownMeasureSpec(width), makeDropDownMeasureSpec(height))
        val measuredW = content.measuredWidth
        val measuredH = content.measuredHeight
        // Offsets from the anchor's bottom-left corner, where showAsDropDown puts the popup.
        val offsetY = y + when (vertPos) {
            VerticalPosition.ABOVE -> -anchor.height - measuredH
            VerticalPosition.ALIGN_BOTTOM -> -measuredH
            // This centres the popup on the anchor. With an anchor 40 high and a popup 100 high,
            // -20 - 50 = -70, so both centres sit 20 above the anchor's bottom. BELOW falls to the
            // else branch, which gives 0.
            VerticalPosition.CENTER -> -anchor.height / 2 - measuredH / 2
            VerticalPosition.ALIGN_TOP -> -anchor.height
            else -> 0
        }
        val offsetX = x + when (horizPos) {
            HorizontalPosition.LEFT -> -measuredW
            HorizontalPosition.ALIGN_RIGHT -> anchor.width - measuredW
            // With an anchor 200 wide and a popup 120 wide this gives 40, which centres them.
            // ALIGN_LEFT and unknown values fall to 0.
            HorizontalPosition.CENTER -> (anchor.width - measuredW) / 2
            HorizontalPosition.RIGHT -> anchor.width
            else -> 0
        }
        // With NO_GRAVITY, offsetX is counted from the anchor's left edge.
        PopupWindowCompat.showAsDropDown(this, anchor, offsetX, offsetY, android.view.Gravity.NO_GRAVITY)
    }

    /** An exact size is kept; wrap or match parent (negative) measure the content freely. */
    private fun makeDropDownMeasureSpec(size: Int): Int =
        if (size >= 0) View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
        else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
}
