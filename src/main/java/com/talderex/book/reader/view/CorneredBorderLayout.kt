/*
 * Rounds the corners of a ConstraintLayout by clipping its children to a path, and can fill a
 * border shape behind them. Attributes choose which corners are rounded, the radius, the border
 * colour resource and the border width. onSizeChanged builds the inner clip path and the outer
 * border path, and it installs a path outline when elevation is positive. dispatchDraw clips
 * children to the inner path, while onDraw fills the outer shape in the border colour.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.customShadowColor
import com.talderex.book.reader.helper.CrashHelper
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import org.jetbrains.anko.dip

class CorneredBorderLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    var lt = true
    var rt = true
    var lb = true
    var rb = true
    var radius = dip(20).toFloat()
    var bgColor = R.color.white
    val path = Path()
    val borderPath = Path()
    // Color resource id of the border; Color.WHITE (-1) means no border
    var borderColor = Color.WHITE
    var borderWidth = dip(0).toFloat()


    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CorneredBorderLayout, defStyle, 0)
            lt = typedArray.getBoolean(R.styleable.CorneredBorderLayout_cornered_lt, true)
            rt = typedArray.getBoolean(R.styleable.CorneredBorderLayout_cornered_rt, true)
            lb = typedArray.getBoolean(R.styleable.CorneredBorderLayout_cornered_lb, true)
            rb = typedArray.getBoolean(R.styleable.CorneredBorderLayout_cornered_rb, true)
            radius = typedArray.getDimensionPixelSize(R.styleable.CorneredBorderLayout_cornered_radius, radius.toInt()).toFloat()
            bgColor = typedArray.getResourceId(R.styleable.CorneredBorderLayout_cornered_bg_color, bgColor)
            borderColor = typedArray.getResourceId(R.styleable.CorneredBorderLayout_cornered_border_color, borderColor)
            borderWidth = typedArray.getDimensionPixelSize(R.styleable.CorneredBorderLayout_cornered_border_width, borderWidth.toInt()).toFloat()
            typedArray.recycle()
        }
        setWillNotDraw(false)
        // The background is drawn before onDraw, so it stays transparent and only the paths give
        // the view its visible shape.
        setBackgroundColor(Res.getColor(R.color.transparent))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The paths depend on width, height and the corner fields, so changing those fields takes
        // effect only at the next size change. The inner path is inset by borderWidth and its
        // radius is 3px smaller: radius 20 and border 2 give an inset of 2 and a radius of 17.
        calcPath(borderWidth, path, radius - 3)
        calcPath(0f, borderPath, radius)
        // The outline provider is installed only here, so elevation set after the last size change
        // gets no path-shaped outline.
        if (elevation > 0) {
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    try {
                        // A non-convex path is skipped, and any exception from the outline call is
                        // reported instead of thrown.
                        if (path.isConvex && null != outline) {
                            outline.setConvexPath(path)
                        }
                    } catch (e: Exception) {
                        CrashHelper.postCaughtException(e)
                    }
                }
            }
            customShadowColor()
        }
    }


    /**
     * Traces a rectangle inset by margin, going clockwise from the left edge. Each enabled corner
     * is a quadratic curve whose control point is the sharp corner, and a disabled corner goes
     * straight to that point. With margin 0, radius 20 and lt set, the path starts at (0,20) and
     * curves through control (0,0) to (20,0).
     */
    private fun calcPath(margin: Float, path: Path, radius: Float) {
        path.reset()
        path.moveTo(margin, margin + radius)
        if (lt) {
            path.quadTo(margin, margin, margin + radius, margin)
        } else {
            path.lineTo(margin, margin)
        }
        path.lineTo(width - radius - margin, margin)
        if (rt) {
            path.quadTo(width - margin, margin, width - margin, margin + radius)
        } else {
            path.lineTo(width - margin, margin)
        }
        path.lineTo(width - margin, height - radius - margin)
        if (rb) {
            path.quadTo(width - margin, height - margin, width - radius - margin, height - margin)
        } else {
            path.lineTo(width - margin, height - margin)
        }
        path.lineTo(margin + radius, height - margin)
        if (lb) {
            path.quadTo(margin, height - margin, margin, height - radius - margin)
        } else {
            path.lineTo(margin, height - margin)
        }
        path.close()
    }


    override fun dispatchDraw(canvas: Canvas) {
        // Restoring to the saved count removes the clip, so drawing that comes after dispatchDraw
        // is not cut to the path.
        val index = canvas.save()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(index)
    }

    override fun onDraw(canvas: Canvas) {
        if (borderColor != Color.WHITE) {
            val paint = PaintUtils.obtainPaint()
            paint.setStyle(Paint.Style.FILL_AND_STROKE)
            paint.setStrokeWidth(borderWidth)
            paint.setColor(Res.getColor(borderColor))
            paint.setAntiAlias(true)
            canvas.drawPath(borderPath, paint)
            PaintUtils.recyclePaint(paint)
        }
    }
}
