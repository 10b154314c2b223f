/*
 * Clips a ConstraintLayout and its children to a rounded rectangle, and can stroke a border along
 * the same outline. Radii and border values come from XML attributes in init or from the setters.
 * onSizeChanged stores the view bounds, and resetPath rebuilds the shared path from them before
 * each clip in draw and dispatchDraw. Until the first onSizeChanged, resetPath leaves the path as
 * it is.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.applyShadow
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF

open class RoundedConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Uniform radius in whole pixels, used only while all four per-corner radii are zero. Its
     * setter calls applyShadow instead of invalidate, and the new value reaches the outline the
     * next time resetPath runs in a draw pass.
     */
    var cornerRadius = 4.dp
        set(value) {
            field = value
            applyShadow(value)
        }

    /**
     * Any nonzero per-corner radius switches resetPath to per-corner mode, where corners left at
     * zero are square. For example, leftTopRadius 8 with the other three at 0 rounds only one
     * corner and ignores cornerRadius.
     */
    var leftTopRadius: Float = 0.dpF
        set(value) {
            field = value
            invalidate()
        }

    var rightTopRadius: Float = 0.dpF
        set(value) {
            field = value
            invalidate()
        }

    var leftBottomRadius: Float = 0.dpF
        set(value) {
            field = value
            invalidate()
        }


    var rightBottomRadius: Float = 0.dpF
        set(value) {
            field = value
            invalidate()
        }

    var borderWidth: Float = 0.dpF
        set(value) {
            field = value
            invalidate()
        }

    var borderColor: Int = Color.BLACK
        set(value) {
            field = value
            invalidate()
        }

    /**
     * View bounds from the last onSizeChanged; null until that first call.
     */
    private var rectF: RectF? = null
    private val path = Path()

    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.RoundedConstraintLayout, defStyle, 0)

            // The current property value is the default when the attribute is absent.
            cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundedConstraintLayout_rounded_corner_radius, cornerRadius)
            // Per-corner defaults are truncated to Int for the lookup, so these radii are whole
            // pixels, while borderWidth below uses getDimension and can stay fractional.
            leftTopRadius = ta.getDimensionPixelSize(R.styleable.RoundedConstraintLayout_rounded_left_top_radius, leftTopRadius.toInt()).toFloat()
            leftBottomRadius = ta.getDimensionPixelSize(R.styleable.RoundedConstraintLayout_rounded_left_bottom_radius, leftBottomRadius.toInt()).toFloat()
            rightBottomRadius = ta.getDimensionPixelSize(R.styleable.RoundedConstraintLayout_rounded_right_bottom_radius, rightBottomRadius.toInt()).toFloat()
            rightTopRadius = ta.getDimensionPixelSize(R.styleable.RoundedConstraintLayout_rounded_right_top_radius, rightTopRadius.toInt()).toFloat()
            borderColor = ta.getColor(R.styleable.RoundedConstraintLayout_rounded_border_color, borderColor)
            borderWidth = ta.getDimension(R.styleable.RoundedConstraintLayout_rounded_border_width, borderWidth)
            ta.recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.rectF = RectF(0F, 0F, w.toFloat(), h.toFloat())
        resetPath()
    }

    override fun draw(canvas: Canvas) {
        // This clip covers the background and foreground; save and restoreToCount stop the clip
        // from lasting past this view's drawing.
        val state = canvas.save()
        resetPath()
        canvas.clipPath(path)
        super.draw(canvas)
        canvas.restoreToCount(state)
    }

    override fun dispatchDraw(canvas: Canvas) {
        val state = canvas.save()
        resetPath()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        // The stroke is centred on the clipped outline, so only its inner half is visible.
        if (borderWidth > 0) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = borderColor
                style = Paint.Style.STROKE
                strokeWidth = borderWidth
            }
            canvas.drawPath(path, paint)
        }
        canvas.restoreToCount(state)
    }

    private fun resetPath() {
        val rf = rectF ?: return
        path.reset()
        if (leftTopRadius == 0f && rightBottomRadius == 0f && leftBottomRadius == 0f && rightTopRadius == 0f) {
            path.addRoundRect(rf, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)
        } else {
            // addRoundRect takes eight values, an x and a y radius per corner, clockwise from
            // top-left, so each radius appears twice.
            val radii = listOf<Float>(leftTopRadius, leftTopRadius, rightTopRadius, rightTopRadius,
                rightBottomRadius, rightBottomRadius, leftBottomRadius, leftBottomRadius)

            path.addRoundRect(rf.left, rf.top, rf.right, rf.bottom, radii.toFloatArray(), Path.Direction.CW)
        }
        path.close()
    }

}
