/*
 * Draws a rounded speech bubble with an upward arrow, one line of text and an icon, and floats it
 * over an activity's decor view just below an anchor view. show places the bubble by margins after
 * a 200 ms delay. A tap on the tip, or any touch the activity reports, removes it. The bubble
 * shape, the text position and the size all derive from shadowWidth, arrowHeight and arrowOffset,
 * so changing one of them moves both the drawing and the placement.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.extension.applyElevation
import com.talderex.book.reader.extension.getAttachedActivity
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.getDpF
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.util.CanvasUtils
import com.talderex.book.reader.util.Font
import com.talderex.book.reader.util.Res

class IconTipView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attr, defStyle) {
    /**
     * Inset on every side, reused by drawBubble, onMeasure and show to leave room for the blurred
     * shadow.
     */
    val shadowWidth = getDp(5)

    init {
        setWillNotDraw(false)
        applyElevation(getDpF(5))
        setPadding(shadowWidth, shadowWidth, shadowWidth, shadowWidth)
        setOnClickListener {
            getAttachedActivity(this)?.window?.decorView.apply {
                (this as? FrameLayout)?.removeView(this@IconTipView)
            }
        }
    }

    /**
     * Read only once, by the lazy tipWidth, so a later change keeps the first measured width.
     */
    var text: String = "对内容应用标题样式，即可自动生成目录"

    /**
     * Zero selects yellow_5. A positive value is treated as a theme attribute and resolved by
     * getThemedColor.
     */
    var bgColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Fraction of the bubble width where the arrow tip sits. At density 1, width 200 and 0.75:
     * startX is 10, endX is 189, and the tip is at 10 + 179 × 0.75 = 144.25.
     */
    var arrowOffset: Float = 0.75f
        set(value) {
            field = value
            invalidate()
        }

    var hasShadow: Boolean = true
    var arrowToCenter: Boolean = true

    val arrowHeight = getDp(8)
    val arrowWidth = getDp(7)
    val tipWidth by lazy {
        measureTipWidth()
    }
    val icon by lazy {
        Res.getDrawable(R.drawable.editor_tips_icon)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // One paint serves both passes. The shadow is cleared before the text is drawn so the
        // glyphs are not blurred.
        val p = Paint().apply {
            color = if (bgColor > 0) this@IconTipView.getThemedColor(bgColor)
            else Res.getColor(R.color.yellow_5)
            style = Paint.Style.FILL

            if (hasShadow) {
                setShadowLayer(1f * shadowWidth,
                        0.2f * shadowWidth,
                        0.2f * shadowWidth,
                        this@IconTipView.getThemedColor(R.attr.shadow_color))
            }
        }

        canvas.drawPath(drawBubble(), p)
        p.color = this@IconTipView.getThemedColor(R.attr.blue_black_3e4347)
        p.typeface = Font.Typeface_SANS_SERIF
        p.textSize = Res.getDimension(R.dimen.general_font_size_medium)
        if (hasShadow) {
            p.clearShadowLayer()
        }
        // Moves the center down by half the arrow height plus half the 3 dp gap, into the body
        // below the arrow.
        CanvasUtils.drawTextCenteredOnPoint(canvas, p, width / 2f, height / 2f + (arrowHeight / 2) + (getDp(3) / 2), text)
        icon?.setBounds(width - getDp(25), 0, width, getDp(30))
        icon?.draw(canvas)
    }

    private fun drawBubble(radius: Float = getDpF(5)): Path {
        var p = Path()

        // The top edge is lowered by arrowHeight + 3 dp + shadowWidth, and the arrow tip is drawn
        // at shadowWidth + 3 dp, so the arrow rises exactly arrowHeight above the body.
        val startX = 2 * shadowWidth.toFloat()
        val startY = arrowHeight + getDp(3) + shadowWidth
        val endX = width - getDp(6) - shadowWidth.toFloat()
        val endY = height - shadowWidth * 2

        var x = (endX - startX) * arrowOffset + startX


        with(p) {
            // Traced clockwise from the top-left: first the arrow, with a base of 2 × arrowWidth,
            // then each corner rounded by a quadratic curve that uses the corner as its control
            // point.
            moveTo(startX + radius, startY.toFloat())
            lineTo(x - arrowWidth, startY.toFloat())
            lineTo(x, shadowWidth + getDpF(3))
            lineTo(x + arrowWidth, startY.toFloat())
            lineTo(endX - radius, startY.toFloat())

            quadTo(endX, startY.toFloat(), endX, startY + radius)

            lineTo(endX, endY - radius)
            quadTo(endX, endY.toFloat(), endX - radius, endY.toFloat())
            lineTo(startX + radius, endY.toFloat())

            quadTo(startX, endY.toFloat(), startX, endY - radius)
            lineTo(startX, startY + radius)
            quadTo(startX, startY.toFloat(), startX + radius, startY.toFloat())

            close()
        }

        return p
    }

    /**
     * Ignores the parent's specs. The size is always tipWidth by 55 dp plus both shadow insets.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(tipWidth, getDp(55) + shadowWidth * 2)
    }

    private fun measureTipWidth(): Int {
        val p = Paint().apply {
            typeface = Font.Typeface_SANS_SERIF
            textSize = Res.getDimension(R.dimen.general_font_size_medium)
        }
        // Uses the same typeface and size as onDraw, and the added 30 dp covers the 25 dp icon in
        // the top-right corner.
        return (p.measureText(text).toInt() + getDp(30) + shadowWidth * 2)
    }

    fun show(v: View?) {
        if (v == null) {
            return
        }

        // The anchor's screen position is read when this runnable runs, 200 ms later, not when
        // show is called.
        v.postDelayed({
            var r = Rect()
            v.getGlobalVisibleRect(r)
            var location = IntArray(2)
            v.getLocationOnScreen(location)
            r.left = location[0]

            (getAttachedActivity(v) as? BaseActivity)?.setOnTouchCallBack {
                // a touch anywhere removes the tip view
                getAttachedActivity(v)?.window?.decorView.apply {
                    (this as? FrameLayout)?.removeView(this@IconTipView)
                }
            }

            // Nothing is shown unless the decor view is a FrameLayout. Calling show again while
            // the tip is still attached would make addView fail, because the view already has a
            // parent.
            getAttachedActivity(v)?.window?.decorView.apply {
                (this as? FrameLayout)?.let {
                    var mFloatParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                    mFloatParams.topMargin = location[1] + v.height
                    // Subtracts the arrow's share of the width without shadows. For an anchor at x
                    // 100 with width 80, tipWidth 210, shadowWidth 5 and offset 0.75: 100 + 40 −
                    // 150 = −10.
                    mFloatParams.leftMargin = location[0] + (if (arrowToCenter) (v.width / 2) else 0) - ((tipWidth - shadowWidth * 2) * arrowOffset).toInt()
                    it.addView(this@IconTipView, mFloatParams)
                }
            }
        }, 200)
    }
}
