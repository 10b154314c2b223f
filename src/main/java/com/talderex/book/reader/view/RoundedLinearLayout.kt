/*
 * A LinearLayout that has the same rounded clip and border as the frame variant, plus an optional
 * soft shadow. onSizeChanged computes the bounds through the overridable getRectF and builds the
 * path. draw then paints the shadow, rebuilds the path once the bounds exist and clips. The nested
 * dispatchDraw reuses that path for the children and the border. Whether the shadow is painted on
 * the canvas or handled by applyElevation is decided once, during init, from the API level.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.widget.LinearLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.applyElevation
import com.talderex.book.reader.extension.applyShadow
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res

open class RoundedLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): LinearLayout(context, attrs, defStyle) {

    /**
     * It is set only in onSizeChanged, so any read before the first layout throws; draw checks
     * isInitialized, but drawShadow reads it directly.
     */
    protected lateinit var rectF: RectF
    protected val path = Path()

    var cornerRadius: Int = 4.dp
        set(radius) {
            field = radius
            applyShadow(radius)
            invalidate()
        }

    /**
     * A plain number read with getFloat, not a dimension; drawShadow converts it with .dp, so the
     * default 2 becomes a blur of 2.dp.
     */
    protected var shadowRadius: Float = 2f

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

    /**
     * It is set only from XML attributes during init and has no public setter.
     */
    protected var enableShadow: Boolean = false

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedLinearLayout, defStyle, 0)
            cornerRadius = typedArray.getDimensionPixelSize(R.styleable.RoundedLinearLayout_rounded_corner_radius, cornerRadius)
            leftTopRadius = typedArray.getDimensionPixelSize(R.styleable.RoundedLinearLayout_rounded_left_top_radius, leftTopRadius.toInt()).toFloat()
            leftBottomRadius = typedArray.getDimensionPixelSize(R.styleable.RoundedLinearLayout_rounded_left_bottom_radius, leftBottomRadius.toInt()).toFloat()
            rightBottomRadius = typedArray.getDimensionPixelSize(R.styleable.RoundedLinearLayout_rounded_right_bottom_radius, rightBottomRadius.toInt()).toFloat()
            rightTopRadius = typedArray.getDimensionPixelSize(R.styleable.RoundedLinearLayout_rounded_right_top_radius, rightTopRadius.toInt()).toFloat()
            enableShadow = typedArray.getBoolean(R.styleable.RoundedLinearLayout_rounded_enable_shadow, false)
            shadowRadius = typedArray.getFloat(R.styleable.RoundedLinearLayout_rounded_shadow_radius, shadowRadius)
            borderColor = typedArray.getColor(R.styleable.RoundedLinearLayout_rounded_border_color, borderColor)
            borderWidth = typedArray.getDimension(R.styleable.RoundedLinearLayout_rounded_border_width, borderWidth)
            typedArray.recycle()
        }

        // A ViewGroup that will not draw and has no background can have draw() skipped, with only
        // dispatchDraw called; this line makes the overridden draw, and so the shadow and path
        // rebuild, run.
        setWillNotDraw(false)

        // Below API 26, the layout uses applyElevation(2.dpF) instead of the canvas shadow drawn
        // in draw.
        if (enableShadow && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            applyElevation(2.dpF)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rectF = getRectF(w, h)
        resetPath()
    }

    /**
     * Whatever this returns becomes the bounds of both the clip path and the shadow rectangle.
     */
    protected open fun getRectF(width: Int, height: Int): RectF {
        return RectF(0f, 0f, width.toFloat(), height.toFloat())
    }

    override fun draw(canvas: Canvas) {
        // The shadow is painted before save and clipPath, so the rounded clip does not cut it.
        if (enableShadow && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            drawShadow(canvas)
        }
        val count = canvas.save()
        // As in the frame variant, the path is rebuilt here, so corner and radius setters
        // change the outline on the next draw.
        if (::rectF.isInitialized) {
            resetPath()
        }
        // Before the first size change, the path is still the empty Path from construction.
        canvas.clipPath(path)
        super.draw(canvas)
        canvas.restoreToCount(count)
    }

    override fun dispatchDraw(canvas: Canvas) {
        val count = canvas.save()
        // The path is not rebuilt here, because this runs inside super.draw above, after draw has
        // already refreshed it, and inside the clip draw applied.
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        if (borderWidth > 0) {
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
        path.reset()
        if (leftTopRadius == 0f && rightBottomRadius == 0f && leftBottomRadius == 0f && rightTopRadius == 0f) {
            // rectF must already be set; both callers ensure this, one by assigning it just before
            // and one by checking isInitialized.
            path.addRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)
        } else {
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

    private fun drawShadow(canvas: Canvas?) {
        val shadowPaint = PaintUtils.obtainPaint().apply {
            // The shadow blur is shadowRadius.dp, offset 0.8dp right and down, and it is the same
            // translucent gray as the fill drawn beneath the content.
            setShadowLayer(shadowRadius.dp, 0.8f.dp, 0.8f.dp, Res.getColor(R.color.gray_black_105_alpha_10))
            color = Res.getColor(R.color.gray_black_105_alpha_10)
            style = Paint.Style.FILL
        }
        // The shadow follows only the uniform cornerRadius, so it ignores the per-corner radii
        // even when those shape the clip.
        canvas?.drawRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), shadowPaint)
    }
}
