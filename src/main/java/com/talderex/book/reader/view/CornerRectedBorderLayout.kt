/*
 * Draws thin corner brackets over a RelativeLayout, where each of the flags lt, rt, lb and rb
 * turns on one L-shaped stroke hugging that corner. Attributes are read once in init and set the
 * colour, which corners show and the arm lengths, and the stroke paint is configured right after
 * from those values. onDraw rebuilds one path each frame from the current width and height, adding
 * a two-segment stroke for each enabled corner.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils
import org.jetbrains.anko.dip

class CornerRectedBorderLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {
    /**
     * Its colour is taken from borderColor only in init, so assigning borderColor later does not
     * change what is drawn.
     */
    val strockPaint = Paint()
    val strockPath: Path = Path()
    var borderColor: Int = Res.getColor(
            R.color.transparent)
    /**
     * Length of the horizontal arm of each bracket; rectHeight is the vertical arm, and the
     * attributes can override these 7dp and 15dp defaults.
     */
    var rectWidth = dip(7)
    var rectHeight = dip(15)
    var lt = false
    var rt = false
    var lb = false
    var rb = false

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.CornerRectedBorderLayout, defStyle, 0)
            borderColor = typedArray.getResourceId(R.styleable.CornerRectedBorderLayout_crb_border_color, R.color.transparent).let { Res.getColor(it) }
            lt = typedArray.getBoolean(R.styleable.CornerRectedBorderLayout_crb_lt, false)
            rt = typedArray.getBoolean(R.styleable.CornerRectedBorderLayout_crb_rt, false)
            lb = typedArray.getBoolean(R.styleable.CornerRectedBorderLayout_crb_lb, false)
            rb = typedArray.getBoolean(R.styleable.CornerRectedBorderLayout_crb_rb, false)
            rectWidth = typedArray.getDimensionPixelSize(R.styleable.CornerRectedBorderLayout_crb_rect_width, rectWidth)
            rectHeight = typedArray.getDimensionPixelSize(R.styleable.CornerRectedBorderLayout_crb_rect_height, rectHeight)
            typedArray.recycle()
        }
        // ViewGroups skip onDraw by default, and without this call no brackets would appear.
        setWillNotDraw(false)
        strockPaint.setColor(borderColor)
        strockPaint.setStyle(Paint.Style.STROKE)
        strockPaint.setStrokeWidth(Utils.dp2pixel(1f).toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        strockPath.reset()
        if (lt) {
            strockPath.moveTo(rectWidth.toFloat(), 0f)
            strockPath.lineTo(0f, 0f)
            strockPath.lineTo(0f, rectHeight.toFloat())
            canvas.drawPath(strockPath, strockPaint)
        }
        // Right-side corners measure back from width: on a 200px wide view with a 21px arm, the
        // top stroke runs from x=179 to x=200, then goes down rectHeight pixels.
        if (rt) {
            strockPath.moveTo(width.toFloat() - rectWidth, 0f)
            strockPath.lineTo(width.toFloat(), 0f)
            strockPath.lineTo(width.toFloat(), rectHeight.toFloat())
            canvas.drawPath(strockPath, strockPaint)
        }
        if (lb) {
            strockPath.moveTo(rectWidth.toFloat(), height.toFloat())
            strockPath.lineTo(0f, height.toFloat())
            strockPath.lineTo(0f, height.toFloat() - rectHeight)
            canvas.drawPath(strockPath, strockPaint)
        }
        if (rb) {
            strockPath.moveTo(width.toFloat() - rectWidth, height.toFloat())
            strockPath.lineTo(width.toFloat(), height.toFloat())
            strockPath.lineTo(width.toFloat(), height.toFloat() - rectHeight)
            canvas.drawPath(strockPath, strockPaint)
        }
    }

}
