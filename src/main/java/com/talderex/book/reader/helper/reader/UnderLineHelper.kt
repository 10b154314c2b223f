/*
 * Picks an underline drawer by style code and draws the given rects with it. Code 1 is the
 * highlight fill, 2 the red wavy line, 3 the orange line, and any other value the blue line. A new
 * drawer is created on every call.
 */
package com.talderex.book.reader.helper.reader

import android.graphics.Canvas
import android.graphics.RectF

object UnderLineHelper {
    fun drawUnderline(canvas: Canvas, rectList: List<RectF>, underLineStyle: Int) {
        when (underLineStyle) {
            1 -> {
                HighLightUnderlineDrawer().drawUnderline(canvas, rectList)
            }
            2 -> {
                WavyUnderlineDrawer().drawUnderline(canvas, rectList)
            }
            3 -> {
                OrangeUnderlineDrawer().drawUnderline(canvas, rectList)
            }
            else -> {
                BlueUnderlineDrawer().drawUnderline(canvas, rectList)
            }
        }
    }

    interface UnderLineDrawer {
        fun drawUnderline(canvas: Canvas, rectList: List<RectF>)
    }

}
