/*
 * A RelativeLayout that strokes thin bracket-shaped marks at whichever of its four corners are
 * switched on. The init block reads the flags, stroke color and arm lengths from XML attributes,
 * falling back to defaults, then sets up one shared paint. onDraw adds each enabled corner's two
 * arms to the shared path and strokes it.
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

class CornorRectedBorderLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {
    val strockPaint = Paint()
    val strockPath = Path()
    var borderColor = Res.getColor(R.color.transparent)
    /**
     * Horizontal arm length in pixels, 7 dip unless crb_rect_width overrides it.
     */
    var rectWidth = context.dip(7)
    /**
     * Vertical arm length in pixels, 15 dip unless crb_rect_height overrides it.
     */
    var rectHeight = context.dip(15)
    /**
     * The four corner flags (left-top, right-top, left-bottom, right-bottom) stay off unless set
     * in XML.
     */
    var lt = false
    var rt = false
    var lb = false
    var rb = false

    init {

        if(attrs!=null){
            val a = context.obtainStyledAttributes(attrs, R.styleable.CornorRectedBorderLayout, defStyle, 0)
            // The attribute is read as a resource id and resolved through Res, so it expects a
            // color reference.
            borderColor = Res.getColor(a.getResourceId(R.styleable.CornorRectedBorderLayout_crb_border_color, R.color.transparent))
            lt = a.getBoolean(R.styleable.CornorRectedBorderLayout_crb_lt, false)
            rt = a.getBoolean(R.styleable.CornorRectedBorderLayout_crb_rt, false)
            lb = a.getBoolean(R.styleable.CornorRectedBorderLayout_crb_lb, false)
            rb = a.getBoolean(R.styleable.CornorRectedBorderLayout_crb_rb, false)
            rectWidth = a.getDimensionPixelSize(R.styleable.CornorRectedBorderLayout_crb_rect_width, rectWidth)
            rectHeight = a.getDimensionPixelSize(R.styleable.CornorRectedBorderLayout_crb_rect_height, rectHeight)
            a.recycle()
        }
        // ViewGroups skip onDraw by default, so without this no corners would be drawn.
        setWillNotDraw(false)

        strockPaint.apply {
            color = borderColor
            style = Paint.Style.STROKE
            strokeWidth = Utils.dp2pixel(1f).toFloat()
        }
    }

    // Draws an L-shaped stroke at each enabled corner
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if(lt){
            strockPath.apply {
                // With 7 px and 15 px arms, this runs from (7,0) to the origin, then down to
                // (0,15).
                moveTo(rectWidth.toFloat(), 0f)
                lineTo(0f, 0f)
                lineTo(0f, rectHeight.toFloat())
            }
            canvas?.drawPath(strockPath, strockPaint)
        }
        if(rt){
            strockPath.apply {
                // Right corners are measured back from width; at width 200 this is (193,0) to
                // (200,0) to (200,15).
                moveTo(width.toFloat() - rectWidth, 0f)
                lineTo(width.toFloat(), 0f)
                lineTo(width.toFloat(), rectHeight.toFloat())
            }
            canvas?.drawPath(strockPath, strockPaint)
        }
        if(lb){
            strockPath.apply {
                // Bottom corners mirror the top ones, measuring their vertical arm up from height.
                moveTo(rectWidth.toFloat(), height.toFloat())
                lineTo(0f, height.toFloat())
                lineTo(0f, height.toFloat() - rectHeight)
            }
            canvas?.drawPath(strockPath, strockPaint)
        }
        if(rb){
            strockPath.apply {
                moveTo(width.toFloat() - rectWidth, height.toFloat())
                lineTo(width.toFloat(), height.toFloat())
                lineTo(width.toFloat(), height.toFloat() - rectHeight)
            }
            canvas?.drawPath(strockPath, strockPaint)
        }
    }

}
