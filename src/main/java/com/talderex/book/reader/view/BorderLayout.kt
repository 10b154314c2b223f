/*
 * Draws straight stroke lines along chosen edges of a ConstraintLayout. The color, the width and
 * which of the left, top, right and bottom edges to draw come from XML attributes read once in
 * init. init also copies the color and width into the shared Paint. onDraw then strokes one line
 * per enabled edge, before the children are dispatched, so child views paint over the border.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.util.Res
import org.jetbrains.anko.dip

/**
 * 自定义View 边框
 */
class BorderLayout @JvmOverloads constructor(context: Context,
                                             attrs: AttributeSet? = null,
                                             defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    val strockPaint = Paint()
    val strockPath = Path()

    /**
     * The paint copies borderColor and borderWidth only in init, so assigning them later does not
     * change the drawn border.
     */
    var borderColor = Res.getColor(R.color.transparent)
    var borderWidth = dip(4)

    /**
     * These are the edge flags for left, top, right and bottom. All default to false, so without
     * attributes nothing is drawn. A change at runtime only shows after invalidate().
     */
    var l = false
    var t = false

    var r = false

    var b = false

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BorderLayout, defStyle, 0)
            borderColor = Res.getColor(typedArray.getResourceId(R.styleable.BorderLayout_border_layout_color, R.color.transparent))
            l = typedArray.getBoolean(R.styleable.BorderLayout_border_layout_left, false)
            t = typedArray.getBoolean(R.styleable.BorderLayout_border_layout_top, false)
            r = typedArray.getBoolean(R.styleable.BorderLayout_border_layout_right, false)
            b = typedArray.getBoolean(R.styleable.BorderLayout_border_layout_bottom, false)
            borderWidth = typedArray.getDimensionPixelSize(R.styleable.BorderLayout_border_layout_width, borderWidth)
            typedArray.recycle()
        }
        // ViewGroups skip onDraw by default, and clearing the will-not-draw flag is what lets the
        // border be painted.
        setWillNotDraw(false)
        strockPaint.color = borderColor
        strockPaint.style = Paint.Style.STROKE
        strockPaint.strokeWidth = borderWidth.toFloat()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centred on the edge line, so about half its width falls outside the view
        // bounds. With the 4dp default, roughly 2dp of each line is visible.
        if (l) {
            strockPath.apply {
                moveTo(0f, 0f)
                lineTo(0f, height.toFloat())
            }
            canvas.drawPath(strockPath, strockPaint)
        }
        if (t) {
            strockPath.apply {
                moveTo(0f, 0f)
                lineTo(width.toFloat(), 0f)
            }
            canvas.drawPath(strockPath, strockPaint)
        }
        if (r) {
            strockPath.apply {
                moveTo(width.toFloat(), 0f)
                lineTo(width.toFloat(), height.toFloat())
            }
            canvas.drawPath(strockPath, strockPaint)
        }
        if (b) {
            strockPath.apply {
                moveTo(0f, height.toFloat())
                lineTo(width.toFloat(), height.toFloat())
            }
            canvas.drawPath(strockPath, strockPaint)
        }
    }
}
