/*
 * Clips a RecyclerView to a rounded rectangle and can stroke a border along the same outline.
 * Corner sizes come from XML attributes or from the setters. onSizeChanged stores the bounds in
 * rectF. resetPath rebuilds the shared path from those bounds and the current radii before each
 * clip in draw and dispatchDraw, so the background, the children and the border all follow one
 * outline.
 */
package com.talderex.book.reader.view.home

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.applyShadow
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF

class WidgetRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {
    private val path = Path()
    /**
     * View bounds; null until the first onSizeChanged, and while null resetPath leaves the path as
     * it is.
     */
    private var rectF: RectF? = null

    /**
     * Uniform radius in whole pixels, used only when all four per-corner radii are zero; its
     * setter passes the value to applyShadow and does not itself call invalidate.
     */
    var cornerRadius = 0.dp
        set(value) {
            field = value
            applyShadow(cornerRadius)
        }
    /**
     * Any nonzero per-corner radius switches resetPath to the per-corner outline, where the
     * corners left at zero stay square.
     */
    var leftTopRadius = 0.dpF
        set(value) {
            field = value
            invalidate()
        }
    var rightTopRadius = 0.dpF
        set(value) {
            field = value
            invalidate()
        }
    var leftBottomRadius = 0.dpF
        set(value) {
            field = value
            invalidate()
        }
    var rightBottomRadius = 0.dpF
        set(value) {
            field = value
            invalidate()
        }

    var borderWidth = 0.dpF
        set(value) {
            field = value
            invalidate()
        }
    var borderColor = Color.BLACK
        set(value) {
            field = value
            invalidate()
        }


    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.WidgetRecyclerView, defStyleAttr, 0
            )
            // Each assignment runs its setter during construction. getDimensionPixelSize yields
            // whole pixels, so the per-corner radii lose any fraction, and their fallbacks are
            // truncated with toInt.
            cornerRadius =
                typedArray.getDimensionPixelSize(R.styleable.WidgetRecyclerView_cornerRadius, cornerRadius)
            leftTopRadius = typedArray.getDimensionPixelSize(
                R.styleable.WidgetRecyclerView_leftTopRadius, leftTopRadius.toInt()
            ).toFloat()

            leftBottomRadius = typedArray.getDimensionPixelSize(
                R.styleable.WidgetRecyclerView_leftBottomRadius, leftBottomRadius.toInt()
            ).toFloat()

            rightBottomRadius = typedArray.getDimensionPixelSize(
                R.styleable.WidgetRecyclerView_rightBottomRadius, rightBottomRadius.toInt()
            ).toFloat()

            rightTopRadius = typedArray.getDimensionPixelSize(
                R.styleable.WidgetRecyclerView_rightTopRadius, rightTopRadius.toInt()
            ).toFloat()

            borderColor = typedArray.getColor(R.styleable.WidgetRecyclerView_borderColor, borderColor)
            // Unlike the radii, the width is read with getDimension and keeps fractional pixels.
            borderWidth = typedArray.getDimension(R.styleable.WidgetRecyclerView_borderWidth, borderWidth)
            typedArray.recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rectF = RectF(0f, 0f, w.toFloat(), h.toFloat())
        resetPath()
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        return super.canScrollHorizontally(direction)
    }

    override fun draw(canvas: Canvas) {
        // This clip covers what super.draw paints itself, such as the background; restoreToCount
        // drops the clip before the parent keeps drawing.
        val save = canvas.save()
        resetPath()
        canvas.clipPath(path)
        super.draw(canvas)
        canvas.restoreToCount(save)
    }

    override fun dispatchDraw(canvas: Canvas) {
        val save = canvas.save()
        // The children are clipped to the outline before the border is stroked on top of them.
        resetPath()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        if (borderWidth > 0) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = borderColor
                style = Paint.Style.STROKE
                strokeWidth = borderWidth
            }
            // The stroke is centred on the outline, but the clip is that same outline, so only the
            // inner half shows; a borderWidth of 4 leaves about 2 pixels visible.
            canvas.drawPath(path, paint)
        }
        canvas.restoreToCount(save)
    }

    private fun resetPath() {
        rectF?.let {
            path.reset()
            // With leftTopRadius 12 and the others 0, radii is [12,12,0,0,0,0,0,0]: only the
            // top-left corner is rounded and cornerRadius is ignored. With all four at 0 and
            // cornerRadius 16, every corner is rounded by 16.
            if (leftTopRadius != 0f || rightBottomRadius != 0f || leftBottomRadius != 0f || rightTopRadius != 0f) {
                // addRoundRect reads x/y pairs clockwise from the top-left, and each corner uses
                // one value for both axes.
                val radii = listOf(
                    leftTopRadius,
                    leftTopRadius,
                    rightTopRadius,
                    rightTopRadius,
                    rightBottomRadius,
                    rightBottomRadius,
                    leftBottomRadius,
                    leftBottomRadius
                ).toFloatArray()
                path.addRoundRect(it.left, it.top, it.right, it.bottom, radii, Path.Direction.CW)
            } else {
                path.addRoundRect(
                    it, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW
                )
            }
            path.close()
        }
    }
}
