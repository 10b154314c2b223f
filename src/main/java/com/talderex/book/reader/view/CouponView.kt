/*
 * Draws a coupon card: a ticket outline with notched left and right edges, a shadow, a double
 * border and divider, the amount with a currency sign, an optional balance line and a used or
 * expired stamp. A child CouponInfoView shows the text on the left. coupon() has to be called
 * before the first draw, because drawing reads the stored coupon; it also sets the child's padding
 * to match the border drawn here. onSizeChanged rebuilds the outline path, and onDraw paints
 * everything from it. A theme change event only invalidates, so colors are read again on the next
 * draw.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Coupon
import com.talderex.book.reader.event.ColorThemeChangedEvent
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.util.CanvasUtils
import com.talderex.book.reader.util.Font
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.ThemedUtils
import com.talderex.book.reader.util.Utils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class CouponView : LinearLayout {
    /**
     * True for universal or agent coupons, which get a taller bottom band holding the balance
     * line.
     */
    private var mHasExtraInfo = false
    private val mOutline = Path()
    private var mCoupon: Coupon? = null

    private lateinit var mCouponInfoView: CouponInfoView

    constructor(context: Context) : super(context) {
        // A LinearLayout skips onDraw by default, and this flag is needed for the card to be
        // painted.
        setWillNotDraw(false)

        mCouponInfoView = CouponInfoView(getContext())
        addView(mCouponInfoView)

        eventAwareHere()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setWillNotDraw(false)

        mCouponInfoView = CouponInfoView(getContext())
        addView(mCouponInfoView)

        eventAwareHere()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setWillNotDraw(false)

        mCouponInfoView = CouponInfoView(getContext())
        addView(mCouponInfoView)

        eventAwareHere()
    }

    fun coupon(couponData: Coupon?): CouponView {
        mCoupon = couponData
        mHasExtraInfo = mCoupon!!.isUniversalCoupon || mCoupon!!.isAgentCoupon
        mCouponInfoView.coupon(couponData)
        // The bottom padding here equals the border's bottom edge in drawCoupon, so the text stays
        // inside the drawn frame; the two places have to change together.
        if (mHasExtraInfo) {
            mCouponInfoView.setPadding(
                HORIZONTAL_MARGIN + HORIZONTAL_PADDING,
                TOP_PADDING,
                HORIZONTAL_MARGIN + HORIZONTAL_PADDING,
                BOTTOM_MARGIN + BOTTOM_PADDING
            )
        } else {
            mCouponInfoView.setPadding(
                HORIZONTAL_MARGIN + HORIZONTAL_PADDING,
                TOP_PADDING,
                HORIZONTAL_MARGIN + HORIZONTAL_PADDING,
                Utils.dp2pixel(8f)
            )
        }
        return this
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ColorThemeChangedEvent) {
        // Theme colors are resolved inside drawCoupon, so a redraw is enough to apply the new
        // theme.
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The outline depends only on width and height, so it is built once per size change rather
        // than on every draw.
        calculatePath()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawCoupon(canvas)
    }

    /**
     * Builds a closed path in four parts: the left edge from bottom to top, the top edge, the
     * right edge from top to bottom, then a close along the bottom. Each side gets edgeCount
     * inward semicircular notches of radius unitHeight. Each notch takes 3 units of height: a
     * half-unit gap, a 2-unit arc and a half-unit gap.
     */
    private fun calculatePath() {
        val left = HORIZONTAL_MARGIN.toFloat()
        val right = (width - HORIZONTAL_MARGIN).toFloat()
        val canvasHeight = height - BOTTOM_MARGIN * 2f
        val edgeWidth = ZIGZAG_RADIUS.toFloat()

        // With canvasHeight 300 and edgeWidth 9, edgeCount = round(300 / 27) = 11 and unitHeight =
        // 300 / 33 ≈ 9.09. The notches therefore fill the height exactly with no remainder.
        val edgeCount = Math.round(canvasHeight / (edgeWidth * 3f))
        val unitHeight = canvasHeight / (edgeCount * 3f)

        mOutline.reset()
        val rectF = RectF()
        mOutline.moveTo(left, canvasHeight)
        mOutline.rLineTo(0f, -unitHeight * 0.5f)
        for (i in 0 until edgeCount) {
            rectF.set(
                left - unitHeight, canvasHeight - unitHeight * 2.5f - unitHeight * 3f * i,
                left + unitHeight, canvasHeight - unitHeight * 0.5f - unitHeight * 3 * i
            )
            // Starting at 90° and sweeping -180° runs from the arc's bottom through its rightmost
            // point to its top, so the notch cuts into the card. arcTo also adds the one-unit
            // straight line from the previous point.
            mOutline.arcTo(rectF, 90f, -180f, false)
        }
        // The last arc ends half a unit below the top, so this step reaches y = 0.
        mOutline.rLineTo(0f, -unitHeight * 0.5f)
        mOutline.lineTo(right, 0f)
        mOutline.rLineTo(0f, unitHeight * 0.5f)
        for (i in 0 until edgeCount) {
            rectF.set(
                right - unitHeight, unitHeight * 0.5f + unitHeight * 3 * i,
                right + unitHeight, unitHeight * 2.5f + unitHeight * 3 * i
            )
            // On the right edge the arc runs from its top through its leftmost point to its
            // bottom, again cutting inward.
            mOutline.arcTo(rectF, 270f, -180f, false)
        }
        mOutline.rLineTo(0f, unitHeight * 0.5f)
        mOutline.close()
    }

    private fun drawCoupon(canvas: Canvas) {
        val paint = PaintUtils.obtainPaint()

        PaintUtils.applyNightModeMaskIfNeeded(paint)

        CanvasUtils.drawPathShadow(canvas, mOutline, 0.3f, 0.1f, 0.25f)
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.color = if (mCoupon!!.isAvailable)
            Res.getThemeColor(context, R.attr.white_ffffff)
        else
            Res.getThemeColor(context, R.attr.blue5_f8f9f9)
        canvas.drawPath(mOutline, paint)

        paint.style = Paint.Style.STROKE
        paint.color = Res.getColor(R.color.palette_day_bie_blue)
        canvas.drawPath(mOutline, paint)

        paint.color = Res.getThemeColor(context, R.attr.blue15_E4ECEE)
        val left = (HORIZONTAL_MARGIN + HORIZONTAL_PADDING).toFloat()
        val right = (width - HORIZONTAL_MARGIN - HORIZONTAL_PADDING).toFloat()
        val top = TOP_PADDING.toFloat()
        val bottom = (height - (if (mHasExtraInfo) BOTTOM_MARGIN + BOTTOM_PADDING else Utils.dp2pixel(8f))).toFloat()
        // Two rectangles, inset from each other by PADDING_BETWEEN_BORDERS, form the double
        // border.
        canvas.drawRect(left, top, right, bottom, paint)
        canvas.drawRect(
            left + PADDING_BETWEEN_BORDERS,
            top + PADDING_BETWEEN_BORDERS,
            right - PADDING_BETWEEN_BORDERS,
            bottom - PADDING_BETWEEN_BORDERS,
            paint
        )

        // divide 现金和余额
        val divideX = (width - Utils.dp2pixel(145f)).toFloat()
        // The divider sits 145dp from the right edge and separates the info area from the amount
        // area.
        canvas.drawLine(
            divideX,
            bottom - PADDING_BETWEEN_BORDERS,
            divideX,
            top + PADDING_BETWEEN_BORDERS,
            paint
        )

        // amount
        paint.style = Paint.Style.FILL_AND_STROKE
        val amountX = (width - Utils.dp2pixel(40f)).toFloat()
        // With extra info, the amount is centered in the height above a 27dp balance area.
        // amountHeight is half of that height and serves both as the vertical center and as the
        // basis for the text size.
        val y = (if (mHasExtraInfo) height - Utils.dp2pixel(27f) else height).toFloat()
        val amountHeight = y * 0.5f
        paint.color = Res.getThemeColor(context, if (mCoupon!!.isAvailable) R.attr.green_n else R.attr.gray_a6a6a6)
        paint.textAlign = Paint.Align.RIGHT
        paint.typeface = Font.Typeface_SANS_SERIF_BOLD
        paint.textSize = amountHeight * 0.7f
        CanvasUtils.drawTextVerticalCentered(
            canvas, paint, amountX, amountHeight,
            StringUtils.toStr(Utils.formatPriceIgnoreTrailingZeros(mCoupon!!.amount))
        )
        // The text is measured while textSize is still the amount size, so the symbol lands 5dp
        // left of the amount's left end. Changing the size first would misplace it.
        val amountSymbolX = amountX - paint.measureText(Utils.formatPriceIgnoreTrailingZeros(mCoupon!!.amount)) -  Utils.dp2pixel(5f)
        val amountSymbolY = amountHeight + Utils.dp2pixel(8f)
        paint.textSize = amountHeight * 0.3f
        CanvasUtils.drawTextVerticalCentered(canvas, paint, amountSymbolX, amountSymbolY, StringUtils.toStr('￥'))

        // balance
        if (mHasExtraInfo) {
            paint.typeface = Font.Typeface_SANS_SERIF
            paint.textSize = Res.getDimension(R.dimen.general_font_size_medium)
            // textAlign is still RIGHT, so the balance text ends 10dp to the right of the amount's
            // right end.
            val balanceX = amountX + Utils.dp2pixel(10f)
            // Centers the line vertically in the bottom band reserved by BOTTOM_PADDING.
            val balanceY = height - BOTTOM_MARGIN - BOTTOM_PADDING * 0.5f
            CanvasUtils.drawTextVerticalCentered(
                canvas, paint, balanceX, balanceY,
                RichText()
                    .append(R.string.coupon_amount_left)
                    .append('：')
                    .append(' ')
                    .append(Utils.formatPriceWithSymbol(mCoupon!!.balance))
            )
        }

        // stamp for used/expired coupon
        paint.style = Paint.Style.STROKE
        if (!mCoupon!!.isAvailable) {
            val drawable = if (mCoupon!!.isExpired())
                Res.getDrawable(R.drawable.ic_invalid_stamp)
            else if (mCoupon!!.isSpent())
                Res.getDrawable(R.drawable.ic_occupied_stamp)
            else
                null
            // A 70dp square near the top-right corner that starts 7dp above the view, so the stamp
            // overlaps the top edge.
            val stampRect = RectF(
                (width - HORIZONTAL_MARGIN - Utils.dp2pixel(73f)).toFloat(),
                (-Utils.dp2pixel(7f)).toFloat(),
                (width - HORIZONTAL_MARGIN - Utils.dp2pixel(3f)).toFloat(),
                Utils.dp2pixel(63f).toFloat()
            )
            ThemedUtils.setAutoDimInNightMode(drawable)
            CanvasUtils.drawDrawableCenteredInArea(canvas, drawable, stampRect)
        }

        // Hands the paint from PaintUtils.obtainPaint back for reuse; this method has no early
        // return, so every call reaches this line.
        PaintUtils.recyclePaint(paint)
    }

    companion object {
        @Suppress("unused")
        private const val TAG = "CouponView"
        private val HORIZONTAL_MARGIN = Utils.dp2pixel(15f)
        private val BOTTOM_MARGIN = Utils.dp2pixel(1f)
        private val ZIGZAG_RADIUS = Utils.dp2pixel(3f)
        private val HORIZONTAL_PADDING = Utils.dp2pixel(10f)
        private val TOP_PADDING = Utils.dp2pixel(8f)
        private val BOTTOM_PADDING = Utils.dp2pixel(32f)
        private val PADDING_BETWEEN_BORDERS = Utils.dp2pixel(2f)
    }
}
