/*
 * Guide overlay that darkens the screen below mPaddingTop and cuts highlight shapes out of that
 * mask, then hosts hint views, buttons and icons on top. Callers register highlight areas with
 * setRectLocation, and each one triggers a redraw that erases every registered rect from an
 * offscreen layer. Dismissal always goes through onConfirmCallback, which is reached from a tap
 * outside any child (unless disableOutside is set), from either confirm button, or from a
 * HideGuidePageEvent. Set onConfirmCallback before calling addHintView, because that method copies
 * whichever callback is current at the time of the call.
 */
package com.talderex.book.reader.view.guide

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.event.HideGuidePageEvent
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ThemedUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.widget.ButtonGreen
import com.talderex.book.reader.widget.ButtonRed
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.matchParent

class UserGuidePage : RelativeLayout {

    /**
     * CLEAR erases whatever the highlight shape covers; onDraw uses it for the cut-outs in light
     * mode.
     */
    private var xFerMode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    private var paint = Paint()

    var rectF: RectF? = null
    private var location: IntArray? = null

    var mPaddingTop: Float = 0f
    set(value) {
        field = value
        invalidate()
    }

    /**
     * Holds every rect passed to setRectLocation, in order, and all of them are cut out on each
     * draw. rectF and gapRectF keep only the latest rect.
     */
    private val list: MutableList<RectF> = ArrayList()

    var drawGap = false

    private var gapRectF: RectF? = null

    private var gapEffect: DashPathEffect? = null

    var disableOutside = false

    var targetView:View? = null

    var onConfirmCallback: () -> Unit  = {}

    var onOk: () -> Unit  = {}

    var page = -1

    lateinit var hintView: HintView

    var onClickHight: () -> Unit = {}

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        eventAwareHere()
        setWillNotDraw(false)
        params {
            widthMatchParent()
            heightMatchParent()
        }
        setClickable(true)
        gapEffect = DashPathEffect(floatArrayOf(GAP_DISTANCE.toFloat(), GAP_DISTANCE / 2f), 0f)
        this.setOnClickListener {
            if (!disableOutside) {
                onConfirmCallback.invoke()
            }
        }
        id = R.id.guide_tips
    }

    /**
     * Highlights accumulate across calls. For example, with the 2dp gap at 4px, a rect of
     * (100,200,300,260) gives a gapRectF of (96,196,304,264). An empty child View is also placed
     * over the rect, with its size and margins truncated to whole pixels.
     */
    fun setRectLocation(rectF: RectF) {
        this.rectF = rectF
        list.add(rectF)
        val i = GAP_LINE_DISTANCE_TO_HIGH_LIGHT
        this.gapRectF = RectF(rectF.left - i, rectF.top - i, rectF.right + i, rectF.bottom + i)
        val view = View(context)
        val params = RelativeLayout.LayoutParams(rectF.width().toInt(), rectF.height().toInt())
        params.topMargin = rectF.top.toInt()
        params.leftMargin = rectF.left.toInt()
        addView(view, params)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        Logger.d("draw user guide page")
        val width = getWidth()
        val height = getHeight()
        // The mask and cut-outs are drawn into a separate layer, so the erasing modes act only on
        // the mask and not on content already drawn beneath. restoreToCount then composites the
        // layer back.
        val saveLayer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
        val usingDarkMode = ThemedUtils.isUsingDarkMode()
        paint.style = Paint.Style.FILL
        paint.color = context.resources.getColor(R.color.gray_black_105_alpha_50)
        // The strip above mPaddingTop stays uncovered; the setter invalidates so that a change
        // shows at once.
        canvas.drawRect(0f, mPaddingTop, width.toFloat(), height.toFloat(), paint)
        // Highlighted areas are cut out of the mask drawn above
        val xFermode = PorterDuffXfermode(PorterDuff.Mode.XOR)
        // Light mode erases the shapes with CLEAR. Dark mode instead XORs a blue_black source
        // against the mask, so the cut-out is blended rather than a plain erase.
        paint.apply {
            this.xfermode = if (usingDarkMode) {
                this.color = context.resources.getColor(R.color.blue_black)
                xFermode
            } else {
                this.color = context.resources.getColor(R.color.gray_black_105_alpha_50)
                xFerMode
            }
        }
        location?.let {
            canvas.drawCircle(it[0].toFloat(), it[1].toFloat(), CIRCLE_RADIUS.toFloat(), paint)
        }
        list.forEach {
            canvas.drawRoundRect(it, RECT_RADIUS.toFloat(), RECT_RADIUS.toFloat(), paint)
        }
        // Clearing the transfer mode keeps later drawing, such as the debug text, from erasing the
        // layer.
        paint.xfermode = null
        paint.color = context.resources.getColor(R.color.gray_black_105_alpha_50)
        if (drawGap && (location != null || rectF != null)) {
            paint.apply {
                this.style = Paint.Style.STROKE
                this.color = this@UserGuidePage.getThemedColor(R.attr.white_ffffff)
                this.strokeWidth = GAP_STROKE_WIDTH.toFloat()
            }
        }

        // When the debug switch is on, the page number is drawn in red at 50dp, 50dp.
        if (DebugSwitch.on("app_debug_show_guide_page")) {
            paint.apply {
              color = Color.RED
              textSize = 20.dpF
            }
            canvas.drawText(page.toString() + "", 50.dpF, 50.dpF, paint)
        }

        canvas.restoreToCount(saveLayer);
    }

    fun addHintView(hintView: HintView, layoutParams: ViewGroup.LayoutParams) {
        addView(hintView, layoutParams)
        this.hintView = hintView
        // This stores the lambda held right now, so a later change to onConfirmCallback does not
        // reach the hint view.
        hintView.onConfirm = onConfirmCallback
    }

    /**
     * The width set at construction is replaced by match_parent with 118dp side margins, so on a
     * 360dp-wide page the button ends up 360 − 236 = 124dp wide, 360dp from the top.
     */
    fun addButton(layoutParams: ViewGroup.LayoutParams = RelativeLayout.LayoutParams(140.dp, 45.dp).also {
        it.width = matchParent
        it.topMargin = 360.dp
        it.leftMargin = 118.dp
        it.rightMargin = 118.dp
    }) {
        val button = ButtonRed(context)
        button.text = "知道了";
        button.setOnClickListener {
            onConfirmCallback.invoke()
        }
        button.background = Res.getDrawable(R.drawable.bg_red_round_corner_20)
        addView(button, layoutParams)
    }

    fun addButtonGreen(layoutParams: ViewGroup.LayoutParams = RelativeLayout.LayoutParams(144.dp, 48.dp).also {
        it.addRule(ALIGN_PARENT_BOTTOM)
        this.gravity = Gravity.CENTER_HORIZONTAL
        it.bottomMargin = 15.dp
    }) {
        val linearLayout = LinearLayout(context)
        linearLayout.gravity = Gravity.CENTER_HORIZONTAL
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.params {
            widthMatchParent()
            heightWrapContent()
            this@UserGuidePage.gravity = Gravity.CENTER_HORIZONTAL
        }

        val buttonGreen = ButtonGreen(context).also {
            it.text = "知道了"
            it.setTextColor(Color.WHITE)
            // onOk runs before the shared dismissal callback.
            it.setOnClickListener {
                onOk.invoke()
                onConfirmCallback.invoke()
            }
            it.background = Res.getDrawable(R.drawable.bg_green_round_corner_20)
            it.params {
                this.width(145.dp)
            }
        }

        linearLayout.addView(buttonGreen)


        addView(linearLayout, layoutParams)
    }

    fun addIcon(resId: Int, layoutParams: ViewGroup.LayoutParams) {
        val imageView = ImageView(context)
        imageView.setImageResource(resId)
        addView(imageView, layoutParams)
    }

    fun checkTargetView(): Boolean {
        // isShown is true only while the target and all of its ancestors are visible and attached
        // to a window.
        return targetView != null && targetView!!.isShown
    }

    /**
     * EventBus delivers this on the main thread. It dismisses the guide the same way a confirm
     * does, regardless of disableOutside.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: HideGuidePageEvent) {
        onConfirmCallback.invoke()
    }


    companion object {

        private val CIRCLE_RADIUS = Utils.dp2pixel(20f)

        private val RECT_RADIUS = Utils.dp2pixel(8f)

        private val GAP_LINE_DISTANCE_TO_HIGH_LIGHT = Utils.dp2pixel(2f)

        private val GAP_DISTANCE = Utils.dp2pixel(1.5f)

        private val GAP_STROKE_WIDTH = Utils.dp2pixel(1f)
    }
}
