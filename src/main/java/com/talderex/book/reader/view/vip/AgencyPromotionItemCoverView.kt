/*
 * Draws a red ribbon with white label text diagonally across the top-right corner of a full-size
 * LinearLayout, clipped to the padded area. The ribbon's size is fixed in dp, and the label text
 * and color come from private getters that onDraw reads on each draw.
 */
package com.talderex.book.reader.view.vip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Region
import android.util.AttributeSet
import android.widget.LinearLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.util.CanvasUtils
import com.talderex.book.reader.util.Font
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import kotlin.math.sqrt

class AgencyPromotionItemCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val TAG_BORDER_WIDTH = 37.dp
    /**
     * TAG_WIDTH is the diagonal of a 37dp square, about 52.3dp, so the rotated ribbon spans the
     * 37dp corner; the height is a quarter of that, about 13.1dp.
     */
    private val TAG_WIDTH = sqrt(TAG_BORDER_WIDTH * TAG_BORDER_WIDTH * 2.0).toFloat()
    private val TAG_HEIGHT = TAG_WIDTH / 4

    init {
        setWillNotDraw(false)
        clipChildren = true
        clipToPadding = true
        params {
            heightMatchParent()
            widthMatchParent()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Saving first lets the restore at the end undo the clip, translate and rotate together,
        // so later drawing is unaffected.
        canvas.save()
        canvas.clipRect(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            (width - paddingRight).toFloat(),
            (height - paddingBottom).toFloat(),
            Region.Op.INTERSECT
        )

        // Rotated label ribbon across the top-right corner
        canvas.translate(
            (width.toDouble() - (TAG_WIDTH - TAG_HEIGHT) / 2.828).toFloat(),
            (TAG_WIDTH - TAG_HEIGHT) / 2.828f
        )
        // The translate above moves the origin in from the right edge by (TAG_WIDTH −
        // TAG_HEIGHT)/2.828, roughly 13.9dp, and down by the same amount; 2.828 is about 2√2.
        val paint = PaintUtils.obtainPaint()
        // The rotation turns about the translated origin, so the rectangle and text centred there
        // lie along the corner's diagonal.
        canvas.rotate(45f)
        paint.color = rebateLabelColor
        canvas.drawRect(-TAG_WIDTH / 2, -TAG_HEIGHT / 2, TAG_WIDTH / 2, TAG_HEIGHT / 2, paint)
        paint.color = Res.getColor(R.color.white)
        paint.textAlign = Paint.Align.CENTER
        // The text is 60% of the ribbon height, leaving a margin inside the band.
        paint.textSize = TAG_HEIGHT * 0.6f
        paint.typeface = Font.Typeface_SANS_SERIF
        CanvasUtils.drawTextCenteredOnPoint(canvas, paint, 0f, 0f, rebateText)

        PaintUtils.recyclePaint(paint)
        canvas.restore()
    }

    private val rebateText: String
        get() = "特价"

    private val rebateLabelColor: Int
        get() = Res.getColor(R.color.red_n)
}
