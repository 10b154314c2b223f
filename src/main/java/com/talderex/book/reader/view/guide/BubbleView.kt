/*
 * Draws a speech-bubble hint: a FrameLayout that holds a BubbleViewContent and paints a filled
 * yellow triangle at one of four corners in onDraw. Setting bubbleLocation changes the padding so
 * the content clears the arrow strip, and onDraw reads the same value to pick the corner.
 * showUserAvatar and setContent forward to the content view and return this, so calls can be
 * chained.
 */
package com.talderex.book.reader.view.guide

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import kotlin.jvm.JvmOverloads

class BubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Arrow size and its inset from the side edge, read once from dimension resources when the
     * view is built.
     */
    private val ARROW_HEIGHT = Res.getDimensionPixelSize(R.dimen.bubble_hint_bubble_height)
    private val ARROW_WIDTH = Res.getDimensionPixelSize(R.dimen.bubble_hint_bubble_width)
    private val ARROW_MARGIN = Res.getDimensionPixelSize(R.dimen.bubble_hint_bubble_margin)

    enum class BubbleLocation {
        NULL, TL, TR, BL, BR
    }

    /**
     * The initial BL is stored without running the setter, so no padding is applied until a value
     * is assigned. Top locations reserve ARROW_HEIGHT at the top, and every other value, NULL
     * included, gets a negative bottom padding of ARROW_HEIGHT.
     */
    var bubbleLocation: BubbleLocation = BubbleLocation.BL
        set(value) {
            if(value == BubbleLocation.TL || value==BubbleLocation.TR) {
                setPadding(                    0,
                    ARROW_HEIGHT, 0, 0)

            } else {
                setPadding(0, 0, 0, -ARROW_HEIGHT)
            }
            field = value
        }

    val path = Path()
    var contentView = BubbleViewContent(context)

    init {
        addView(contentView)
        // The height passed is the content height plus the arrow height, which leaves room for the
        // triangle.
        params {
            widthWrapContent()
            height(Res.getDimensionPixelSize(R.dimen.bubble_hint_height) + Res.getDimensionPixelSize(R.dimen.bubble_hint_bubble_height))
        }
        // A ViewGroup skips onDraw by default, and clearing this flag lets the triangle be
        // painted.
        setWillNotDraw(false)
    }

    fun showUserAvatar() = apply {
        contentView.showAvatar()
    }

    fun setContent(contentStr: CharSequence) = apply {
        contentView.setContent(contentStr)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val paint = PaintUtils.obtainPaint().apply {
            color = com.talderex.book.reader.libs.getColor(R.color.yellow)
            style = Paint.Style.FILL

        }

        // The path field is reset here, so each draw holds only the current triangle.
        path.reset()
        // Each branch draws a right triangle whose vertical edge lies on the inset line. For TL,
        // with a margin of 20, a width of 18 and a height of 9, the points are (20,9), (20,0) and
        // (38,9), so the tip points up at x 20. NULL draws nothing.
        when (bubbleLocation) {
            BubbleLocation.TL -> {
                path.moveTo(ARROW_MARGIN.toFloat(), ARROW_HEIGHT.toFloat())
                path.lineTo(ARROW_MARGIN.toFloat(), 0f)
                path.lineTo((ARROW_WIDTH + ARROW_MARGIN).toFloat(), ARROW_HEIGHT.toFloat())
                path.close()
                canvas.drawPath(path, paint)
            }

            BubbleLocation.TR -> {
                // This mirrors TL: the vertical edge sits at width minus the margin, and the
                // slanted edge runs back toward the left.
                path.moveTo((width - ARROW_WIDTH - ARROW_MARGIN).toFloat(), ARROW_HEIGHT.toFloat())
                path.lineTo((width - ARROW_MARGIN).toFloat(), 0f)
                path.lineTo((width - ARROW_MARGIN).toFloat(), ARROW_HEIGHT.toFloat())
                path.close()
                canvas.drawPath(path, paint)
            }


            BubbleLocation.BL -> {
                // Bottom arrows span from height minus ARROW_HEIGHT down to the bottom edge and
                // point downward.
                path.moveTo(ARROW_MARGIN.toFloat(), (height - ARROW_HEIGHT).toFloat())
                path.lineTo(ARROW_MARGIN.toFloat(), height.toFloat())
                path.lineTo((ARROW_MARGIN + ARROW_WIDTH).toFloat(), (height - ARROW_HEIGHT).toFloat())
                path.close()
                canvas.drawPath(path, paint)
            }

            BubbleLocation.BR -> {
                path.moveTo(
                    (width - ARROW_MARGIN - ARROW_WIDTH).toFloat(),
                    (height - ARROW_HEIGHT).toFloat()
                )
                path.lineTo((width - ARROW_MARGIN).toFloat(), height.toFloat())
                path.lineTo((width - ARROW_MARGIN).toFloat(), (height - ARROW_HEIGHT).toFloat())
                path.close()
                canvas.drawPath(path, paint)
            }

            else -> {

            }
        }
    }
}
