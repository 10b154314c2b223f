/*
 * A text view that paints a custom shape behind its text on every draw, then lets the superclass
 * draw the text on top. The shape is a rectangle with rounded right corners and a curved, tapering
 * left tail. It is drawn in three passes on one path and one paint: a highlight fill, a base fill
 * over it, and a thin gradient outline. Inset, corner radius and tail are fixed dp offsets; only
 * the right and bottom edges follow the view's width and height.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import com.talderex.book.reader.widget.TextView

class AccurateAdaptiveTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {
    private fun sx(f: Float): Float {
        return f * width / 41
    }

    /**
     * Shared by all passes. The base pass reuses FILL from the highlight pass, and the next onDraw
     * sets FILL again after the stroke pass left it on STROKE.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Reused across draws; createPath clears and rebuilds it each time.
     */
    private var path = Path()

    private fun dp(value: Float) = context.resources.displayMetrics.density * value

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        // Rebuilt on each draw so the shape tracks the current size.
        createPath(this, path, w, h)
        // 设置高光部分的渐变色
        paint.style = Paint.Style.FILL
        // The gradient runs horizontally at mid-height, from opaque white at the right edge to
        // partly transparent white at the left.
        val highlightGradient = LinearGradient(
            w, h / 2, 0f, h / 2,
            intArrayOf(Color.parseColor("#FFFFFFFF"), Color.parseColor("#75FFFFFF")),
            null, Shader.TileMode.CLAMP
        )
        paint.shader = highlightGradient
        canvas.drawPath(path, paint)

        // 设置主要部分的渐变色
        val baseGradient = LinearGradient(
            0f, h / 2, w, h / 2,
            intArrayOf(
                Color.parseColor("#FFFDE9D7"),
                Color.parseColor("#D1FFF5ED"),
                Color.parseColor("#FFFFF3E9")
            ),
            floatArrayOf(0f, 0.5f, 1f),
            Shader.TileMode.CLAMP
        )
        // The base fill is drawn over the highlight. Its partly transparent middle stop lets the
        // highlight show through in the centre.
        paint.setShader(baseGradient)
        canvas.drawPath(path, paint)

        // 设置阴影部分的渐变色
        val shadowGradient = LinearGradient(
            w, h / 2, 0f, h / 2,
            intArrayOf(Color.parseColor("#00FDE3C9"), Color.parseColor("#FFFDE3C9")),
            null, Shader.TileMode.CLAMP
        )
        paint.setShader(shadowGradient)
        paint.style = Paint.Style.STROKE
        // The path is inset 0.25 dp, half of this 0.5 dp stroke, so the outline stays inside the
        // view bounds.
        paint.strokeWidth = dp(0.5f)
        canvas.drawPath(path, paint)

        paint.shader = null
        // Text is drawn after the shape so it sits on top.
        super.onDraw(canvas)

    }


    private fun createPath(view: AccurateAdaptiveTextView, path: Path, w: Float, h: Float) {
        path.reset()
        // The path starts on the top edge 11.88 dp from the left. It runs right and turns 4 dp
        // corners at top-right and bottom-right with quadratic curves. It then runs along the
        // bottom to 0.754 dp from the left.
        path.moveTo(view.dp(11.88f), view.dp(0.25f))
        path.lineTo(w - view.dp(4f), view.dp(0.25f))
        path.quadTo(w - view.dp(0.25f), view.dp(0.25f), w - view.dp(0.25f), view.dp(4f))
        path.lineTo(w - view.dp(0.25f), h - view.dp(4f))
        path.quadTo(w - view.dp(0.25f), h - view.dp(0.25f), w - view.dp(4f), h - view.dp(0.25f))
        path.lineTo(view.dp(0.754f), h - view.dp(0.25f))
        // The left side is fixed in dp from the top. This first curve climbs from the bottom to
        // 15.577 dp, and it is the only left segment that stretches with the height. The following
        // curves bend up and right into the start point.
        path.cubicTo(
            view.dp(0.822f), view.dp(15.696f), view.dp(0.897f), view.dp(15.639f),
            view.dp(0.974f), view.dp(15.577f)
        )
        path.cubicTo(
            view.dp(1.473f), view.dp(15.174f), view.dp(2.143f), view.dp(14.587f),
            view.dp(2.829f), view.dp(13.858f)
        )
        path.cubicTo(
            view.dp(4.194f), view.dp(12.408f), view.dp(5.652f), view.dp(10.358f),
            view.dp(5.896f), view.dp(8.026f)
        )
        path.cubicTo(
            view.dp(5.983f), view.dp(7.194f), view.dp(6.09f), view.dp(6.237f),
            view.dp(6.201f), view.dp(5.281f)
        )
        path.cubicTo(
            view.dp(6.535f), view.dp(2.406f), view.dp(8.982f), view.dp(0.25f),
            view.dp(11.88f), view.dp(0.25f)
        )
        // Closing joins the last curve's end, which is already the start point, so the fill has no
        // gap.
        path.close()
    }
}
