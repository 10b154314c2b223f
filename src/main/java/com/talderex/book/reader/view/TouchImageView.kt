/*
 * Shows an image that the user can pan with one finger, pinch-zoom between minScale and maxScale,
 * double-tap to zoom in or out, and single-tap to click. A long press offers a bottom sheet that
 * saves the view's image to the gallery. Every gesture changes the one shared currentMatrix, which
 * is then copied into imageMatrix. saveScale tracks the zoom, so the on-screen content size is
 * origWidth or origHeight times saveScale, and fixTrans uses that size to keep the image edges
 * inside the view. onMeasure must run first, because it sets viewWidth, viewHeight, the fitted
 * scale and origWidth/origHeight that every gesture reads.
 */
package com.talderex.book.reader.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.talderex.book.reader.extension.exportToImage
import com.talderex.book.reader.fragment.GeneralBottomFragment
import com.talderex.book.reader.fragment.GeneralBottomInnerFragment
import com.talderex.book.reader.util.BitmapUtils
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.ToastUtils

class TouchImageView : AppCompatImageView {
    /**
     * Single matrix changed by every gesture; it is null until sharedConstructing runs, so the !!
     * uses depend on construction having finished.
     */
    var currentMatrix: Matrix? = null

    /**
     * Only DRAG lets ACTION_MOVE pan; ZOOM is set by the scale detector and NONE stops panning.
     */
    var mode = NONE
    var last = PointF()
    var start = PointF()
    var minScale = 1.0f
    var maxScale = 3.0f
    /**
     * Zoom relative to the fitted image, where 1 is the state onMeasure produces; onMeasure refits
     * only when this is exactly 1f.
     */
    var saveScale = 1.0f
    private val mScaleDetector = ScaleGestureDetector(context, ScaleListener())
    /**
     * On-screen size of the image at saveScale 1, as computed in onMeasure.
     */
    protected var origWidth: Float = 0.toFloat()
    protected var origHeight: Float = 0.toFloat()
    /**
     * Last size handled by onMeasure, so the image is refitted only when the view size changes,
     * for example on rotation.
     */
    var oldMeasuredWidth: Int = 0
    var oldMeasuredHeight: Int = 0
    var viewWidth: Int = 0
    var viewHeight: Int = 0
    /**
     * Scratch buffer for the nine values of the 3x3 matrix read by fixTrans.
     */
    lateinit var matrixArr: FloatArray

    /**
     * When set, onMeasure scales the image to cover this rect and aligns it to the rect's top, and
     * dragging is no longer limited to the image bounds.
     */
    var fitRecf: RectF? = null
    /**
     * The setter invalidates so onDraw repaints with or without the white backdrop.
     */
    var fitBackground: Boolean = false
        set(value) {
            field = value
            invalidate()
        }


    private fun sharedConstructing(context: Context) {
        super.setClickable(true)
        currentMatrix = Matrix()
        matrixArr = FloatArray(9)
        // MATRIX scale type makes ImageView draw through currentMatrix instead of applying its own
        // fit.
        imageMatrix = currentMatrix
        scaleType = ImageView.ScaleType.MATRIX

        // Each event goes to the scale detector before the switch, so a pinch can set ZOOM through
        // onScaleBegin.
        setOnTouchListener { _, event ->
            mScaleDetector.onTouchEvent(event)
            val curr = PointF(event.x, event.y)
            when (event.actionMasked) {
                // While the save sheet is visible, a touch down only dismisses it and starts no
                // gesture.
                MotionEvent.ACTION_DOWN -> if (saveImageFragment.visibleToUser()) {
                    saveImageFragment.dismissBottomSheetFragment()
                } else {
                    last.set(curr)
                    start.set(last)
                    mode = DRAG

                    // Fires the long press after 500 ms unless it is removed first by moving,
                    // lifting, cancelling or a second finger.
                    postDelayed(longTapCallback, 500)
                }
                MotionEvent.ACTION_MOVE ->

                    if (mode == DRAG) {
                        val deltaX = curr.x - last.x
                        val deltaY = curr.y - last.y

                        // On an axis where the scaled content fits the view and fitRecf is null,
                        // the delta becomes 0. For example, content 960 wide in a 1080-wide view
                        // cannot be moved sideways.
                        val fixTransX = getFixDragTrans(deltaX, viewWidth.toFloat(), origWidth * saveScale)
                        val fixTransY = getFixDragTrans(deltaY, viewHeight.toFloat(), origHeight * saveScale)
                        currentMatrix!!.postTranslate(fixTransX, fixTransY)

                        // With fitRecf set, the image is not clamped while dragging.
                        if (fitRecf == null) {
                            fixTrans()
                        }

                        last.set(curr.x, curr.y)
                        // The long press is cancelled once the finger has moved past
                        // TOUCH_SLOT on either axis.
                        if (Math.abs(curr.x - start.x).toInt() > TOUCH_SLOT || Math.abs(curr.y - start.y).toInt() > TOUCH_SLOT) {
                            removeCallbacks(longTapCallback)
                        }
                    }
                MotionEvent.ACTION_UP

                -> {

                    mode = NONE
                    // multiFingerTaped stays true for 200 ms after a finger lifts during
                    // multi-touch, so the last lift of a pinch is not taken as a tap.
                    if (!saveImageFragment.visibleToUser() && !multiFingerTaped) {

                        // A second lift inside the 500 ms window cancels the pending click and
                        // zooms instead.
                        if (singleFingerTaped) {
                            singleFingerTaped = false
                            removeCallbacks(doubleClickCallback)
                            onDoubleTap()
                        } else {
                            // A first lift counts as a tap only if the finger stayed less than
                            // TOUCH_SLOT from the down point on both axes. The click is delayed
                            // 500 ms to wait for a possible second tap.
                            if (Math.abs(curr.x - start.x).toInt() < TOUCH_SLOT && Math.abs(curr.y - start.y).toInt() < TOUCH_SLOT) {
                                singleFingerTaped = true
                                postDelayed(doubleClickCallback, 500)
                            }
                        }

                        removeCallbacks(longTapCallback)
                    }

                }
                MotionEvent.ACTION_CANCEL -> {
                    mode = NONE
                    removeCallbacks(longTapCallback)
                }
                MotionEvent.ACTION_POINTER_UP -> {
                    multiFingerTaped = true
                    postDelayed({ multiFingerTaped = false }, 200)
                    removeCallbacks(longTapCallback)
                    removeCallbacks(doubleClickCallback)
                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    mode = NONE
                    singleFingerTaped = false
                    removeCallbacks(longTapCallback)
                    removeCallbacks(doubleClickCallback)
                }
            }

            // The matrix is copied back after every event, and returning true consumes the event
            // so the view keeps getting the rest of the gesture.
            imageMatrix = currentMatrix
            invalidate()
            true
        }
    }

    private var singleFingerTaped = false
    private var multiFingerTaped = false

    /**
     * Runs only when no second tap came in time; it clears the flag and sends an ordinary click.
     */
    private val doubleClickCallback = Runnable {
        singleFingerTaped = false
        performClick()
    }

    constructor(context: Context) : super(context) {
        sharedConstructing(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        sharedConstructing(context)
    }

    fun setMaxZoom(x: Float) {
        maxScale = x
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            mode = ZOOM
            return true
        }

        /**
         * Clamps the running zoom. For example, if saveScale is 2.5 and the factor is 1.5, the
         * result 3.75 exceeds maxScale 3. saveScale becomes 3, and the factor becomes 3 / 2.5 =
         * 1.2, so the matrix gets only the remaining step.
         */
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            var mScaleFactor = detector.scaleFactor
            val origScale = saveScale
            saveScale *= mScaleFactor
            if (saveScale > maxScale) {
                saveScale = maxScale
                mScaleFactor = maxScale / origScale
            } else if (saveScale < minScale) {
                saveScale = minScale
                mScaleFactor = minScale / origScale
            }

            // While the content fits the view on either axis, the zoom is centred on the view;
            // otherwise it follows the pinch focus.
            if (origWidth * saveScale <= viewWidth || origHeight * saveScale <= viewHeight)
                currentMatrix!!.postScale(mScaleFactor, mScaleFactor, (viewWidth / 2).toFloat(),
                        (viewHeight / 2).toFloat())
            else
                currentMatrix!!.postScale(mScaleFactor, mScaleFactor, detector.focusX, detector.focusY)

            fixTrans()
            return true
        }
    }

    /**
     * Reads the current translation and shifts it back by the amount getFixTrans reports, so the
     * image edges stay within the allowed range.
     */
    fun fixTrans() {
        currentMatrix!!.getValues(matrixArr)
        val transX = matrixArr[Matrix.MTRANS_X]
        val transY = matrixArr[Matrix.MTRANS_Y]

        val fixTransX = getFixTrans(transX, viewWidth.toFloat(), origWidth * saveScale)
        val fixTransY = getFixTrans(transY, viewHeight.toFloat(), origHeight * saveScale)

        if (fixTransX != 0f || fixTransY != 0f) {
            currentMatrix!!.postTranslate(fixTransX, fixTransY)
        }
    }

    fun getFixDragTrans(delta: Float, viewSize: Float, contentSize: Float): Float {
        return if (contentSize <= viewSize && fitRecf == null) {
            0f
        } else delta

    }

    /**
     * viewWidth and viewHeight come straight from the measure specs, not from the measured size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)

        //
        // Rescales image on rotation
        //
        if (oldMeasuredWidth == viewWidth && oldMeasuredHeight == viewHeight
                || viewWidth == 0 || viewHeight == 0) {
            return
        }
        oldMeasuredHeight = viewHeight
        oldMeasuredWidth = viewWidth

        // The image is refitted only when unzoomed; a zoomed matrix is kept and only clamped again
        // by fixTrans below.
        if (saveScale == 1f) {
            val drawable = drawable
            if (drawable == null || drawable.intrinsicWidth == 0
                    || drawable.intrinsicHeight == 0) {
                return
            }
            val bmWidth = drawable.intrinsicWidth
            val bmHeight = drawable.intrinsicHeight

            val scaleX: Float
            val scaleY: Float
            val mScaleFactor: Float
            // Uses contain scaling. For example, a 1000x2000 bitmap in a 1080x1920 view gives
            // scaleX 1.08 and scaleY 0.96, and the smaller value 0.96 makes the image 960x1920.
            if (fitRecf == null) {
                scaleX = viewWidth.toFloat() / bmWidth.toFloat()
                scaleY = viewHeight.toFloat() / bmHeight.toFloat()
                mScaleFactor = Math.min(scaleX, scaleY)
                currentMatrix!!.setScale(mScaleFactor, mScaleFactor)
            } else {
                scaleX = fitRecf!!.width() / bmWidth.toFloat()
                scaleY = fitRecf!!.height() / bmHeight.toFloat()
                mScaleFactor = Math.max(scaleX, scaleY)
                currentMatrix!!.setScale(mScaleFactor, mScaleFactor)
            }

            // Center the image
            var redundantYSpace = viewHeight.toFloat() - bmHeight.toFloat() * mScaleFactor
            // In that example the spare space is (1080 - 960) / 2 = 60 horizontally and 0
            // vertically, so origWidth becomes 960 and origHeight 1920.
            var redundantXSpace = viewWidth.toFloat() - mScaleFactor * bmWidth.toFloat()
            redundantYSpace /= 2.toFloat()
            redundantXSpace /= 2.toFloat()
            if (fitRecf == null) {
                currentMatrix!!.postTranslate(redundantXSpace, redundantYSpace)
            } else {

                // With fitRecf, the image is centred horizontally but its top is placed at
                // fitRecf.top instead of being centred vertically.
                currentMatrix!!.postTranslate(redundantXSpace, fitRecf!!.top)
            }
            origWidth = viewWidth - 2 * redundantXSpace
            origHeight = viewHeight - 2 * redundantYSpace
            imageMatrix = currentMatrix
        }
        // Also runs when the view is zoomed, so a size change cannot leave the image out of
        // bounds.
        fixTrans()
    }

    /**
     * Animates from the current scale to maxScale, or from maxScale back to 1. Each frame applies
     * the ratio of the new value to the previous saveScale, so the steps multiply up to the
     * target. For example, frames 1.5 and 3 starting from 1 apply factors 1.5 and 2.
     */
    private fun onDoubleTap() {
        val animator =
                if (saveScale != maxScale) ValueAnimator.ofFloat(saveScale, maxScale)
                else ValueAnimator.ofFloat(maxScale, 1.0f)

        animator.duration = 500
        animator.addUpdateListener {
            val floatValue = it.animatedValue as Float
            val mScaleFactor = floatValue / saveScale
            saveScale = floatValue
            currentMatrix?.postScale(mScaleFactor, mScaleFactor, (viewWidth / 2).toFloat(),
                    (viewHeight / 2).toFloat())
            fixTrans()
            imageMatrix = currentMatrix
            invalidate()
        }
        animator.start()
    }

    /**
     * Draws a white rect over the drawable bounds in image space, then applies the inverse matrix
     * to undo the transform before super draws the image with imageMatrix.
     */
    public override fun onDraw(canvas: Canvas) {
        val drawable = drawable ?: return
        if (currentMatrix != null && fitBackground) {
            val rect = drawable.bounds

            val paint = PaintUtils.obtainPaint()
            canvas.concat(currentMatrix)
            val invertMatrix = Matrix()
            currentMatrix!!.invert(invertMatrix)
            paint.color = Color.WHITE
            canvas.drawRect(rect, paint)
            canvas.concat(invertMatrix)
            PaintUtils.recyclePaint(paint)
        }
        super.onDraw(canvas)
    }

    /**
     * Clips the requested view-space rect to the image's on-screen bounds, changing the argument
     * and returning it.
     */
    private fun getImageRect(rectF: RectF): RectF {
        val bound = drawable.bounds
        val boundRectf = RectF()
        boundRectf.set(bound)
        if (currentMatrix == null) {
            rectF.intersect(boundRectf)
            return rectF
        }
        val matrix = currentMatrix

        matrix!!.mapRect(boundRectf)
        rectF.intersect(boundRectf)
        return rectF
    }

    /**
     * 支持截取对应图片
     */
    fun getImageBitmap(rectCrop: RectF): Bitmap {
        // The clipped rect is mapped through the inverted matrix into drawable pixel space before
        // the bitmap is cropped.
        val rectf = getImageRect(rectCrop)
        val bitmap = BitmapUtils.drawableToBitmap(drawable)
        val matrixArr = Matrix()
        currentMatrix!!.invert(matrixArr)
        matrixArr.mapRect(rectf)

        return Bitmap.createBitmap(bitmap, rectf.left.toInt(), rectf.top.toInt(), rectf.width().toInt(), rectf.height().toInt())
    }


    /**
     * Gives the correction that brings trans into the allowed range. For a 1080 view and 2160
     * content, the range is [-1080, 0], so trans 50 returns -50. For 960 content, the range is [0,
     * 120], so trans -10 returns 10.
     */
    fun getFixTrans(trans: Float, viewSize: Float, contentSize: Float): Float {
        val minTrans: Float
        val maxTrans: Float

        if (contentSize <= viewSize) {
            minTrans = 0f
            maxTrans = viewSize - contentSize
        } else {
            minTrans = viewSize - contentSize
            maxTrans = 0f
        }

        if (trans < minTrans)
            return -trans + minTrans
        return if (trans > maxTrans) -trans + maxTrans else 0f

    }

    /**
     * One sheet is reused for every long press; its button calls whatever saveImage holds when it
     * is clicked.
     */
    private val saveImageFragment = GeneralBottomInnerFragment().apply {
        addView("保存到相册", GeneralBottomInnerFragment.ButtonType.Primary) {
            dismissBottomSheetFragment()
            saveImage()
        }
    }
    /**
     * Replaced on each long press so the button saves the bitmap exported by that press.
     */
    private var saveImage: () -> Unit = {}
    private val longTapCallback: Runnable = Runnable {
        val bitmap = exportToImage()
        // If no bitmap was exported, no sheet is shown.
        if (bitmap == null) {
            return@Runnable
        }
        saveImage = {
            ImageLoaderUtils.saveImageToGallery(bitmap)
            ToastUtils.showToast("保存成功", true)

        }
        GeneralBottomFragment()
                .setPrimaryFragment(saveImageFragment)
                .show(this)
    }

    companion object {

        // We can be in one of these 3 states
        const val NONE = 0
        const val DRAG = 1
        const val ZOOM = 2
        /**
         * Distance in pixels that separates a tap from a move and cancels the long press.
         */
        const val TOUCH_SLOT = 30
    }
}
