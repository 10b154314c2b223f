/*
 * Page decoration that draws one fixed gray text string, centred horizontally, a set distance
 * below the vertical position given to its constructor.
 */
package com.talderex.book.reader.view.page

import android.graphics.Canvas
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.util.CanvasUtils
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res

class ReaderPageViewDecorMainContentHint(val locationY: Int) : ReaderAbsPageViewDecor(locationY) {
    companion object {
        private const val TOP_MARGIN = 70
    }

    override fun onDraw(canvas: Canvas) {
        val paint = PaintUtils.obtainPaint()

        paint.textSize = 15.dpF
        paint.color = Res.getReaderColor(R.array.reader_color_array_gray)

        // The text centre lies TOP_MARGIN (70) dp below locationY; e.g. at a density of 3 with
        // locationY 500, that is 500 + 210 = 710 px.
        CanvasUtils.drawTextCenteredOnPoint(
            canvas,
            paint,
            canvas.width / 2f,
            locationY + TOP_MARGIN.dpF,
            "正文完"
        )

        PaintUtils.recyclePaint(paint)
    }
}
