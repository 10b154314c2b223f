/*
 * Shows a fixed-size circular loupe that redraws another view enlarged 1.2 times and clipped to a
 * circle. setView stores the source view. moveTo then places this view, through its margin layout
 * params, above the touch point and stores a content offset that onDraw applies before drawing the
 * source view. The two circle paths are built once during construction. setView must be called
 * before moveTo, which dereferences the stored view without a null check.
 */
package com.talderex.book.reader.view.magnifier

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.content.SelectionManager
import com.talderex.book.reader.util.CanvasUtils
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.ViewUtils
import java.util.Timer
import java.util.TimerTask

class EInkMagnifierView : View, Magnifiable {

    internal var mView: View? = null

    internal var mOffsetX: Float = 0.toFloat()
    internal var mOffsetY: Float = 0.toFloat()

    private val MIN_DURATION = 100
    /**
     * Time in milliseconds and clamped position recorded by the latest moveTo call.
     */
    private var lastMoveTime: Long = 0
    private var lastX: Float = 0.toFloat()
    private var lastY: Float = 0.toFloat()

    internal var mOuterPath = Path()
    internal var mInnerPath = Path()

    private val mSelectionManager: SelectionManager = SelectionManager

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    private fun initView() {

        ViewUtils.setSoftLayerType(this)

        initDrawElement()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Size is always a 140dp square, whatever the parent asks for.
        setMeasuredDimension(MAGNIFIER_WIDTH, MAGNIFIER_HEIGHT)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Nothing is drawn until setView has supplied a source view.
        if (mView != null) {

            val paint = PaintUtils.obtainPaint()

            canvas.save()

            // 设置内容区域
            try {
                // If clipping throws UnsupportedOperationException, the content is drawn without
                // the circular clip.
                canvas.clipPath(mInnerPath)
            } catch (ex: UnsupportedOperationException) {
                // ignore
            }

            // Note: no matter why here is opposite, we just get
            // the result we want XD
            canvas.translate(-mOffsetX.toFloat(), -mOffsetY.toFloat())
            // Translating before scaling maps a source point p to 1.2p minus the offset, so the
            // point passed to updateContentOffset lands at the centre.
            canvas.scale(MAGNIFIER_ZOOM_BY, MAGNIFIER_ZOOM_BY)
            canvas.drawFilter = PaintUtils.sDrawFilter
            mView!!.draw(canvas)

            // Restoring drops the clip and transform, so the debug focus point is drawn in this
            // view's own coordinates, at the centre where the magnified point lands.
            canvas.restore()

            if (DebugSwitch.on("app_debug_show_magnifier_focus")) {
                CanvasUtils.drawFocusPoint(canvas, MAGNIFIER_WIDTH / 2, MAGNIFIER_HEIGHT / 2)
            }

            PaintUtils.recyclePaint(paint)
        }
    }

    var showTimer = Timer("showTimer", false)
    var showTask: TimerTask = object : TimerTask() {
        override fun run() {
            super@EInkMagnifierView.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Fills the outer circle light grey with a 4px drop shadow, then clears the shadow and strokes
     * a darker 1dp outline.
     */
    internal fun drawBoundary(canvas: Canvas, paint: Paint) {
        paint.setShadowLayer(4f, 4f, 4f, Color.argb(100, 0, 0, 0))
        paint.color = Color.argb(255, 200, 200, 200)
        canvas.drawPath(mOuterPath, paint)

        paint.setShadowLayer(0f, 0f, 0f, 0)
        paint.color = Color.argb(255, 100, 100, 100)
        paint.strokeWidth = Utils.dp2pixel(1f).toFloat()
        paint.style = Paint.Style.STROKE
        canvas.drawPath(mOuterPath, paint)

        // Only the style is reset; the colour and stroke width stay as set here.
        paint.style = Paint.Style.FILL
    }

    /**
     * The outer radius is 5px larger than the inner one, which leaves a 5px ring around the
     * content.
     */
    internal fun initDrawElement() {

        // 初始化阴影区域
        mOuterPath.addCircle((MAGNIFIER_WIDTH / 2).toFloat(),
                (MAGNIFIER_HEIGHT / 2).toFloat(),
                (MAGNIFIER_WIDTH / 2 + 5 - PADDING_TOP).toFloat(), Path.Direction.CW)

        // 初始化内容显示区域
        mInnerPath.addCircle((MAGNIFIER_WIDTH / 2).toFloat(),
                (MAGNIFIER_HEIGHT / 2).toFloat(),
                (MAGNIFIER_WIDTH / 2 - PADDING_TOP).toFloat(), Path.Direction.CW)
    }

    override fun setView(view: View) {
        mView = view
    }

    override fun moveTo(x: Float, y: Float) {

        val bottom = y

        // The parent's layout params must be MarginLayoutParams, or this cast throws.
        val layoutParams = getLayoutParams() as ViewGroup.MarginLayoutParams

        // Clamps the focus point to at least (height/2 - padding), that is 60dp, above the bottom
        // of the source view.
        val my = Math.min(bottom, (mView!!.height - (MAGNIFIER_HEIGHT / 2 - PADDING_BOTTOM)).toFloat())

        // 调整 View 的位置
        layoutParams.leftMargin = (x - MAGNIFIER_WIDTH / 2).toInt()
        // Centres the loupe horizontally on x and places its bottom 30dp above the clamped point.
        layoutParams.topMargin = (my - MAGNIFIER_HEIGHT - MAGNIFIER_Y_OFFSET).toInt()

        // Near the top, the loupe may slide off screen by at most a third of its height.
        layoutParams.topMargin = Math.max(layoutParams.topMargin, -MAGNIFIER_HEIGHT / 3)

        setLayoutParams(layoutParams)
        requestLayout()

        // Uses the clamped y, so the magnified centre matches where the loupe was placed.
        updateContentOffset(x, my)

        lastMoveTime = System.currentTimeMillis()
        lastX = x
        lastY = my
    }

    private fun updateContentOffset(x: Float, y: Float) {

        // Example: x = 100px and a width of 280px give 120 - 140 = -20, and onDraw then draws the
        // point at 120 + 20 = 140, the centre.
        mOffsetX = x * MAGNIFIER_ZOOM_BY - MAGNIFIER_WIDTH / 2
        mOffsetY = y * MAGNIFIER_ZOOM_BY - MAGNIFIER_HEIGHT / 2

        invalidate()
    }

    companion object {
        private val MAGNIFIER_WIDTH = Utils.dp2pixel(140f)
        private val MAGNIFIER_HEIGHT = Utils.dp2pixel(140f)

        private val MAGNIFIER_Y_OFFSET = Utils.dp2pixel(30f)

        private val MAGNIFIER_ZOOM_BY = 1.2f

        private val PADDING_TOP = Utils.dp2pixel(10f)
        private val PADDING_LEFT = Utils.dp2pixel(8f)
        private val PADDING_BOTTOM = PADDING_TOP
        private val PADDING_RIGHT = PADDING_LEFT
    }

}
