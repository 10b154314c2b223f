/*
 * Clips the frame and its children to the largest circle centred in its bounds, using an oval
 * outline together with clipToOutline.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

/**
 * A frame clipped to the circle that fits its bounds; its background colour fills the circle.
 */
class CircleFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // On a 200×120 view, size is 120, left is 40 and top is 0, so the circle spans 40
                // to 160 across.
                val size = minOf(view.width, view.height)
                val left = (view.width - size) / 2
                val top = (view.height - size) / 2
                outline.setOval(left, top, left + size, top + size)
            }
        }
        clipToOutline = true
    }
}
