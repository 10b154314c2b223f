/*
 * Draws a crop box over its content: the area outside a rectangle is filled with a translucent
 * gray, and the rectangle gets a thin white outline with thicker corner marks. A touch-down is
 * matched to a corner or edge-midpoint handle of the shared mRect by getMoveType, and each move
 * then rewrites the matching edges and redraws. While moveType is NONE, every onDraw rebuilds
 * mRect as a default inset box, so a touch-down that misses all handles lets the next draw undo
 * the user's resizing. crop and getRect hand out copies of mRect.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.RegionIterator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.ReaderPanel
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.util.Res
import kotlin.math.sqrt

class CropImageBoxView @JvmOverloads constructor(
        context: Context,
        attr: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attr, defStyle), ReaderPanel {

    private val paint = Paint()
    /**
     * A touch counts as grabbing a handle when it lands less than this distance from the handle
     * point.
     */
    private val touchArea = 50.dpF
    private lateinit var mRect: RectF
    private lateinit var moveType: MoveType

    /**
     * -1 means a free aspect; any other value locks height to width times ratio, e.g. width 300
     * with ratio 1.5 gives height 450.
     */
    var ratio = -1f

    var onCrop: (RectF) -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.view_crop_box, this, true)
        setWillNotDraw(false)

        mRect = RectF()
        moveType = MoveType.NONE
    }

    override fun onDraw(canvas: Canvas) {
        val width = width
        val height = height

        paint.color = Res.getColor(R.color.gray_black_105_alpha_50)
        paint.style = Paint.Style.FILL

        // The default box is inset 15dp at the sides and 35dp at top and bottom; with a ratio set,
        // only bottom is recomputed, e.g. top 35 and width 300 with ratio 1 give bottom 335.
        if (moveType == MoveType.NONE) {
            // Default Rect
            mRect = RectF(15.dpF, 35.dpF, width - 15.dpF, height - 35.dpF).also {
                it.bottom = if (ratio == -1f) {
                    it.bottom
                } else {
                    it.top + it.width() * ratio
                }
            }
        }

        // The mask is the whole view minus the box, with the box edges truncated to whole pixels
        // for Region.
        val region = Region(Rect(0, 0, width, height))

        region.op(
                region,
                Region(mRect.left.toInt(), mRect.top.toInt(), mRect.right.toInt(), mRect.bottom.toInt()),
                Region.Op.DIFFERENCE
        )

        // Draw Region
        drawRegion(region, canvas)

        // Draw Box
        drawBox(mRect, canvas)

        super.onDraw(canvas)
    }

    /**
     * RegionIterator yields the rectangles that make up the region, and each is filled with the
     * current paint.
     */
    private fun drawRegion(region: Region, canvas: Canvas?) {
        val rect = Rect()
        val iter = RegionIterator(region)

        while (iter.next(rect)) {
            canvas?.drawRect(rect, paint)
        }
    }

    /**
     * Leaves the paint in STROKE style; onDraw sets color and style again before the mask is
     * filled.
     */
    fun drawBox(mRect: RectF, canvas: Canvas?) {
        paint.color = Res.getColor(R.color.white)
        paint.style = Paint.Style.STROKE
        paint.xfermode = null
        paint.strokeWidth = 1.dpF

        canvas?.drawRect(mRect, paint)

        // Corner
        paint.strokeWidth = 2.dpF
        // Eight 2dp segments: the horizontal ones run from 5 px outside a corner to 40 px inside
        // it, and the vertical ones run 40 px inward.
        canvas?.drawLines(floatArrayOf(
                mRect.left - 5, mRect.top, mRect.left + 40, mRect.top,
                mRect.right - 40, mRect.top, mRect.right + 5, mRect.top,
                mRect.left, mRect.top, mRect.left, mRect.top + 40,
                mRect.right, mRect.top, mRect.right, mRect.top + 40,
                mRect.left, mRect.bottom, mRect.left, mRect.bottom - 40,
                mRect.right, mRect.bottom, mRect.right, mRect.bottom - 40,
                mRect.left - 5, mRect.bottom, mRect.left + 40, mRect.bottom,
                mRect.right - 40, mRect.bottom, mRect.right + 5, mRect.bottom
        ), paint)
    }

    fun crop() {
        // A copy is passed so the callback cannot change the live box.
        onCrop(RectF(mRect))
    }

    fun getRect(): RectF {
        return RectF(mRect)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val x = event?.x ?: 0f
        val y = event?.y ?: 0f

        when (event!!.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // Returning false when no handle is hit means this view gets no further events of
                // that gesture.
                moveType = getMoveType(x, y)

                return if(moveType == MoveType.NONE) {
                    false
                } else {
                    true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                when (moveType) {
                    // With a ratio, the finger's y is ignored for corners and the free vertical
                    // edge is recomputed from the new width so the box keeps the ratio.
                    MoveType.LT -> {
                        mRect.left = x
                        mRect.top = if(ratio == -1f) {
                            y
                        } else {
                            mRect.bottom - mRect.width() * ratio
                        }
                        invalidate()
                    }
                    MoveType.RT -> {
                        mRect.right = x
                        mRect.top = if(ratio == -1f) {
                            y
                        } else {
                            mRect.bottom - mRect.width() * ratio
                        }
                        invalidate()
                    }
                    MoveType.RB -> {
                        mRect.right = x
                        mRect.bottom = if(ratio == -1f) {
                            y
                        } else {
                            mRect.top + mRect.width() * ratio
                        }
                        invalidate()
                    }
                    MoveType.LB -> {
                        mRect.left = x
                        mRect.bottom = if(ratio == -1f) {
                            y
                        } else {
                            mRect.top + mRect.width() * ratio
                        }
                        invalidate()
                    }
                    // Edge-midpoint drags change the box only in free mode; with a ratio they
                    // still call invalidate but move nothing.
                    MoveType.ML -> {
                        if(ratio == -1f) {
                            mRect.left = x
                        }
                        invalidate()
                    }
                    MoveType.MT -> {
                        if(ratio == -1f) {
                            mRect.top = y
                        }
                        invalidate()
                    }
                    MoveType.MR -> {
                        if(ratio == -1f) {
                            mRect.right = x
                        }
                        invalidate()
                    }
                    MoveType.MB -> {
                        if(ratio == -1f) {
                            mRect.bottom = y
                        }
                        invalidate()
                    }
                    else -> {}
                }
            }
        }
        // Move events, and any action not handled above, return the result of the default
        // handling.
        return super.onTouchEvent(event)
    }

    /**
     * Corners are checked before midpoints and RT before the others, so on a small box where
     * handles overlap the earlier match wins.
     */
    private fun getMoveType(x: Float, y: Float): MoveType = when {
        getDistance(x, y, mRect.right, mRect.top) < touchArea -> MoveType.RT

        getDistance(x, y, mRect.right, mRect.bottom) < touchArea -> MoveType.RB

        getDistance(x, y, mRect.left, mRect.bottom) < touchArea -> MoveType.LB

        getDistance(x, y, mRect.left, mRect.top) < touchArea -> MoveType.LT

        getDistance(x, y, mRect.left, mRect.top / 2 + mRect.bottom / 2) < touchArea -> MoveType.ML

        getDistance(x, y, mRect.right, mRect.top / 2 + mRect.bottom / 2) < touchArea -> MoveType.MR

        getDistance(x, y, mRect.left / 2 + mRect.right / 2, mRect.top) < touchArea -> MoveType.MT

        getDistance(x, y, mRect.left / 2 + mRect.right / 2, mRect.bottom) < touchArea -> MoveType.MB

        else -> MoveType.NONE
    }

    /**
     * Straight-line distance between the touch point and a handle point.
     */
    private fun getDistance(x1: Float, y1: Float, x2: Float, y2: Float): Float = sqrt(
            (x1 - x2) * (x1 - x2) +
            (y1 - y2) * (y1 - y2)
    )

    override fun invalidate() {
        // Redraws are skipped while the box has zero or negative size, e.g. when left is dragged
        // past right; the inverted values stay in mRect and the last frame stays on screen.
        if (mRect.height() > 0f && mRect.width() > 0f) {
            super.invalidate()
        }
    }

    /**
     * Each handle value names the edges its drag sets, and NONE means no handle is held.
     */
    enum class MoveType { LT, MT, RT, MR, RB, MB, LB, ML, NONE }
}
