/*
 * A FrameLayout that clips its own drawing and its children to a rounded rectangle and can stroke
 * a border along that same outline. onSizeChanged stores the view bounds, and both draw and
 * dispatchDraw rebuild the path from the current radii before clipping, so the radius setters take
 * effect on the next draw. If any per-corner radius is nonzero, the per-corner radii replace the
 * uniform cornerRadius. Until the first size change, rectF is null and resetPath leaves the path
 * untouched.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.applyShadow
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF

open class RoundedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): FrameLayout(context, attrs, defStyle) {
    private val path: Path = Path()
    private var rectF: RectF? = null
    var cornerRadius: Int = 4.dp
        set(radius) {
            field = radius
            // Unlike the other setters, this one hands the radius to applyShadow rather than
            // calling invalidate() itself.
            applyShadow(radius)
        }

    var leftTopRadius: Float = 0.dpF
        set(radius) {
            field = radius
            invalidate()
        }

    var rightTopRadius: Float = 0.dpF
        set(radius) {
            field = radius
            invalidate()
        }

    var leftBottomRadius: Float = 0.dpF
        set(radius) {
            field = radius
            invalidate()
        }

    var rightBottomRadius: Float = 0.dpF
        set(radius) {
            field = radius
            invalidate()
        }

    var borderWidth: Float = 0.dpF
        set(width) {
            field = width
            invalidate()
        }

    var borderColor: Int = Color.BLACK
        set(color) {
            field = color
            invalidate()
        }

    init {
        if (attrs != null) {
            // defStyle is passed as the default style attribute with no default style resource;
            // the TypedArray must be recycled, as it is below.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedFrameLayout, defStyle, 0)
            cornerRadius = typedArray.getDimensionPixelSize(R.styleable.RoundedFrameLayout_rounded_corner_radius, cornerRadius)
            // Corner radii are read as whole pixel sizes, so a fractional value is rounded and the
            // current value is truncated to an Int for the default.
            leftTopRadius = typedArray.getDimensionPixelSize(R.styleable.RoundedFrameLayout_rounded_left_top_radius, leftTopRadius.toInt()).toFloat()
            leftBottomRadius = typedArray.getDimensionPixelSize(R.styleable.RoundedFrameLayout_rounded_left_bottom_radius, leftBottomRadius.toInt()).toFloat()
            rightBottomRadius = typedArray.getDimensionPixelSize(R.styleable.RoundedFrameLayout_rounded_right_bottom_radius, rightBottomRadius.toInt()).toFloat()
            rightTopRadius = typedArray.getDimensionPixelSize(R.styleable.RoundedFrameLayout_rounded_right_top_radius, rightTopRadius.toInt()).toFloat()
            borderColor = typedArray.getColor(R.styleable.RoundedFrameLayout_rounded_border_color, borderColor)
            // Border width uses getDimension, so it keeps fractional pixels.
            borderWidth = typedArray.getDimension(R.styleable.RoundedFrameLayout_rounded_border_width, borderWidth)
            typedArray.recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The rectangle spans the whole view in local coordinates, starting at (0,0).
        rectF = RectF(0f, 0f, w.toFloat(), h.toFloat())
        resetPath()
    }

    override fun draw(canvas: Canvas) {
        // Saving first and restoring to the same count keeps the rounded clip from leaking into
        // later drawing on the shared canvas.
        val count = canvas.save()
        resetPath()
        // Clipping in draw also cuts the background and foreground, not just the children.
        canvas.clipPath(path)
        super.draw(canvas)
        canvas.restoreToCount(count)
    }

    override fun dispatchDraw(canvas: Canvas) {
        val count = canvas.save()
        resetPath()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        if (borderWidth > 0) {
            // A stroke is centred on the path, and the path is also the clip, so only the inner
            // half shows: a borderWidth of 4px appears about 2px wide.
            val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = borderColor
                style = Paint.Style.STROKE
                strokeWidth = borderWidth
            }
            canvas.drawPath(path, borderPaint)
        }
        canvas.restoreToCount(count)
    }

    private fun resetPath() {
        val rectF = rectF ?: return
        path.reset()
        // All four per-corner radii at zero selects the uniform cornerRadius; if, for example,
        // leftTopRadius is 8 and the rest are 0, the top-left corner is rounded, the other three
        // stay square and cornerRadius is ignored.
        if (leftTopRadius == 0f && rightBottomRadius == 0f && leftBottomRadius == 0f && rightTopRadius == 0f) {
            path.addRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)
        } else {
            // Eight values as x/y pairs, clockwise from top-left, with x equal to y so each corner
            // is circular.
            val radii = listOf(
                leftTopRadius, leftTopRadius,
                rightTopRadius, rightTopRadius,
                rightBottomRadius, rightBottomRadius,
                leftBottomRadius, leftBottomRadius
            )
            path.addRoundRect(
                rectF.left,
                rectF.top,
                rectF.right,
                rectF.bottom,
                radii.toFloatArray(),
                Path.Direction.CW
            )
        }
        path.close()
    }
}
