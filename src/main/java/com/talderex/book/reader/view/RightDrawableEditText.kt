/*
 * Edit text that draws up to two icons near its right edge and turns taps there into icon
 * callbacks. onLayout works out the icon bounds from height, padding, extra sizes and offsetY.
 * onDraw paints the icons into those bounds over the text. onTouchEvent claims a gesture on down,
 * so that its up fires the matching callback instead of reaching the text field.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatEditText

import com.talderex.book.reader.R
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.util.CanvasUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils

open class RightDrawableEditText : AppCompatEditText {
    private val POSITION_RIGHT = 0
    private val POSITION_LEFT = 1
    /**
     * True from a down that hit an icon zone until the matching up or cancel; position records
     * which callback to run.
     */
    private var mTouchedDown: Boolean = false
    private var mLeftBounds: RectF = RectF()
    private var mRightBounds: RectF = RectF()
    private var position = -1

    @ColorInt
    var rightDrawableColor: Int = 0

    @ColorInt
    var leftDrawableColor: Int = 0

    @DrawableRes
    var rightDrawableRes: Int? = null

    @DrawableRes
    var leftDrawableRes: Int? = null

    var rightDrawableExtraSize:Int = 0

    var leftDrawableExtraSize:Int = 0

    var padding: Int = 0

    var offsetY: Int = 0

    var onRightDrawableClick: () -> Unit = {}

    var onLeftDrawableClick: () -> Unit = {}

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action and MotionEvent.ACTION_MASK
                when (action) {
            MotionEvent.ACTION_DOWN -> {
                // Any down in the rightmost 44dp is claimed for the right icon even when
                // rightDrawableRes is null; the left zone, 44 to 88dp from the edge, is checked
                // only when a left icon is set.
                if (width - event.x < Utils.dp2pixel(44f)){
                    mTouchedDown = true
                    position = POSITION_RIGHT
                    return true
                } else if (leftDrawableRes != null && width - event.x < Utils.dp2pixel(88f)){//if click leftDrawable
                    mTouchedDown = true
                    position = POSITION_LEFT
                    return true
                }
            }

            MotionEvent.ACTION_UP -> if (mTouchedDown) {
                mTouchedDown = false
                if (position == POSITION_RIGHT)
                    onRightDrawableClick.invoke()
                else if (position == POSITION_LEFT)
                    onLeftDrawableClick.invoke()
                return true
            }

            MotionEvent.ACTION_CANCEL -> if (mTouchedDown) mTouchedDown = false

            // Moves are consumed while a gesture is claimed, so the text field does not receive
            // them mid-tap.
            MotionEvent.ACTION_MOVE -> if (mTouchedDown) return true
        }

        return super.onTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Icons are drawn after super so they sit above the text; a color of 0 means no tint, so
        // the themed drawable is used instead.
        rightDrawableRes?.let {id->
            if (rightDrawableColor != 0)
                CanvasUtils.drawDrawableCenteredInArea(canvas, Res.getDrawableWithTint(id, rightDrawableColor), mRightBounds)
            else
                CanvasUtils.drawDrawableCenteredInArea(canvas, getThemedDrawable(id), mRightBounds)
        }

        leftDrawableRes?.let {id->
            if (leftDrawableColor != 0)
                CanvasUtils.drawDrawableCenteredInArea(canvas, Res.getDrawableWithTint(id, leftDrawableColor), mLeftBounds)
            else
                CanvasUtils.drawDrawableCenteredInArea(canvas, getThemedDrawable(id), mLeftBounds)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Bounds are recomputed only here, so changes to padding, offsetY or extra sizes appear
        // only after the next layout. Example: height 120, padding 10 and extra 0 give a radius of
        // 120/3 - 20 = 20.
        val rightRadius = height / 3 - padding * 2 + rightDrawableExtraSize
        val leftRadius = height / 3 - padding * 2 + leftDrawableExtraSize

        val y = height / 2 - offsetY
        // The right centre sits y pixels in from the right edge; with width 600, height 120 and
        // offsetY 0, y = 60 and rightX = 540, so the bounds span 520..560 horizontally and 40..80
        // vertically.
        val rightX = width - y
        // The left icon's centre lies two right radii plus 15dp to the left of the right icon's
        // centre.
        val leftX = width - y - rightRadius * 2 - Utils.dp2pixel(15f)
        mRightBounds.set(rightX - rightRadius.toFloat(), y - rightRadius.toFloat(), rightX + rightRadius.toFloat(), y + rightRadius.toFloat())
        mLeftBounds.set(leftX - leftRadius.toFloat(), y - leftRadius.toFloat(), leftX + leftRadius.toFloat(), y + leftRadius.toFloat())
    }
}
