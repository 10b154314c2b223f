/*
 * Builds a vertical receipt for a purchase from a Bill and draws it over a card whose bottom edge
 * is cut into a zigzag. The caller passes a Bill to bill(), and updateViews appends child views
 * from top to bottom through the add* helpers: the prices, the cart items grouped by kind, any
 * coupons, the total after discount, and the account and deposit line. BackgroundDrawable rebuilds
 * its path whenever its bounds change and reads its colours again on every draw. A theme change
 * event therefore only has to invalidate the view.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Bill
import com.talderex.book.reader.entity.UserInfo
import com.talderex.book.reader.event.ColorThemeChangedEvent
import com.talderex.book.reader.manager.UserManager
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.span.ThemedForegroundColorSpan
import com.talderex.book.reader.theme.ThemedAttrs
import com.talderex.book.reader.util.CanvasUtils
import com.talderex.book.reader.util.Font
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.ViewUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReceiptView : LinearLayout {
    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Sets the vertical layout and padding, and installs the card drawable as the background;
     * setWillNotDraw(false) makes the view take part in drawing.
     */
    private fun init() {
        orientation = VERTICAL
        ViewUtils.setHorizontalPaddingResId(this, R.dimen.page_horizontal_padding_large)
        ViewUtils.setTopPaddingResId(this, R.dimen.general_subview_vertical_padding_medium)
        ViewUtils.setBottomPaddingResId(this, R.dimen.general_subview_vertical_padding_large)
        setWillNotDraw(false)
        setBackgroundDrawable(BackgroundDrawable())
        ViewUtils.setEventAware(this)
    }

    /**
     * Only invalidates, because BackgroundDrawable.draw fetches its fill and stroke colours from
     * Res each time, so the next draw picks up the new theme.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ColorThemeChangedEvent?) {
        invalidate()
    }

    /**
     * Fluent entry point that returns this. Each call appends children and never removes earlier
     * ones.
     */
    fun bill(uriToPurchase: Uri?, bill: Bill?): ReceiptView {
        updateViews(uriToPurchase, bill)
        return this
    }

    /**
     * Returns without adding anything when either argument is null. After that, the order of the
     * addView calls is the visual order of the receipt.
     */
    private fun updateViews(uriToPurchase: Uri?, bill: Bill?) {
        if (uriToPurchase == null || bill == null) {
            return
        }
        // Counts the items added so far across the first two loops. Its only use is to decide
        // whether another group follows and needs a dotted separator.
        var purchasedCount = 0

        val priceText = RichText()
            .appendObjects("原价：", Utils.formatPriceWithSymbol(bill.totalPrice))
            .appendObjects(" | 优惠：", Utils.formatPriceWithSymbol(bill.discountToUse))
        addText(priceText)
        addDivider()

        if (bill.cartItem != null) {
            addView(CartItemView(context).bindData(bill.cartItem))
        }

        val cartItems = bill.cartItems
        // Adds the items in three passes: plain items, then columns, then serials. For [plain,
        // column, serial], the count goes 1 ≠ 3, then a divider, then 2 ≠ 3, then a divider, then
        // the serial. An empty list returns at once, because 0 == 0.
        cartItems?.let {
            for (cartItem in it) {
                // skip columns and serials
                if (cartItem.isColumn || cartItem.isSerial) {
                    continue
                }

                addView(CartItemView(context).bindData(cartItem))
                purchasedCount++
            }
            // all cart items has purchased.
            if (purchasedCount == it.size) {
                return@let
            }

            // The separator is drawn only if an earlier group produced a row. A list made only of
            // columns therefore starts with no divider.
            if (purchasedCount > 0) {
                addDottedDivider()
            }

            for (cartItem in it) {
                if (cartItem.isColumn) {
                    addView(CartItemView(context).bindData(cartItem))
                    purchasedCount++
                }
            }
            // all cart items and column has purchased.
            if (purchasedCount == it.size) {
                return@let
            }

            if (purchasedCount > 0) {
                addDottedDivider()
            }

            for (cartItem in it) {
                if (cartItem.isSerial) {
                    addView(CartItemView(context).bindData(cartItem))
                }
            }
        }

        // One row per coupon, set off from the items above by a dotted line.
        if (bill.couponsToUse != null && !bill.couponsToUse.isEmpty()) {
            addDottedDivider()

            for (couponToUse in bill.couponsToUse) {
                addView(createCouponItemView(couponToUse))
            }
        }

        addDivider()
        val totalText = RichText()
            .appendIcon(
                IconFontSpan(R.drawable.v_chinese_yuan)
                    .ratio(0.42f)
                    .verticalOffsetRatio(.3f)
            )
            .append(Utils.formatPrice(bill.totalPriceAfterDiscount))
        // addText returns the TextView, so these settings override its small centred defaults and
        // the fixed colour it assigned.
        addText(totalText)
            .apply {
                typeface = Font.Typeface_SANS_SERIF_BOLD
                gravity = Gravity.RIGHT
                setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dp2pixel(36f).toFloat())
                setTextColor(Res.getColor(R.color.green_105))
            }

        addIconDivider()

        // Anonymous users see the not-logged-in string instead of a name. The deposit balance is
        // coloured through a themed span.
        val userInfo: UserInfo = UserManager.userInfo
        val accountText = RichText()
            .append("帐号： ")
            .append(
                if (userInfo.isAnonymous())
                    Res.getString(R.string.not_logged_in)
                else
                    userInfo.name
            )
            .append(" | ").appendIcon(
                IconFontSpan(R.drawable.v_chinese_yuan)
                    .color(R.color.green_105)
            )
            .appendWithSpans(
                Utils.formatPrice(bill.balanceFromDeposit),
                ThemedForegroundColorSpan(R.array.green_105)
            )
        addSecondaryText(accountText)
    }

    /**
     * The text colour attribute is removed from the themed attrs before setTextColor is called.
     * Otherwise the theme could later replace the fixed day content colour.
     */
    private fun addText(text: CharSequence): TextView {
        val textView = createTextView(context)
        ViewUtils.showTextIfNotEmpty(textView, text)
        addView(textView)
        ThemedAttrs.ofView(textView)
            .remove(R.attr.textColorArray)
            .updateView()

        textView.setTextColor(Res.getColor(R.color.day_content_text))
        return textView
    }

    /**
     * Puts back the colour attribute that addText removed, so secondary text follows the reader
     * theme and not the fixed colour.
     */
    private fun addSecondaryText(text: CharSequence): TextView {
        val textView = addText(text)
        ThemedAttrs.ofView(textView)
            .append(R.attr.textColorArray, R.array.reader_theme_secondary_text_color)
            .updateView()
        return textView
    }

    /**
     * Shared base for receipt text rows: full width, wrap-content height, centred horizontally,
     * and the small font size set in pixels.
     */
    private fun createTextView(context: Context): TextView {
        val textView = TextView(context)
        ViewUtils.of(textView).heightWrapContent().widthMatchParent()
            .verticalPaddingResId(R.dimen.general_subview_vertical_padding_normal)
            .commit()
        textView.gravity = Gravity.CENTER_HORIZONTAL
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            Res.getDimensionPixelSize(R.dimen.general_font_size_small).toFloat()
        )
        Utils.changeFonts(textView)
        return textView
    }

    /**
     * A solid 2px rule in the content text colour, with the normal vertical margin above and
     * below.
     */
    private fun addDivider() {
        val divider = View(context)
        ViewUtils.of(divider)
            .height(2)
            .widthMatchParent()
            .verticalMargin(
                Res.getDimensionPixelSize(
                    R.dimen
                        .general_subview_vertical_padding_normal
                )
            ).commit()
        divider.setBackgroundColor(Res.getColor(R.color.day_content_text))
        addView(divider)
    }

    private fun addDottedDivider() {
        val divider = DottedDividerView(context)
        ViewUtils.of(divider)
            .height(1)
            .widthMatchParent()
            .verticalMargin(
                Res.getDimensionPixelSize(
                    R.dimen
                        .general_subview_vertical_padding_normal
                )
            ).commit()
        addView(divider)
    }

    /**
     * Unlike the other dividers, this one has only a top margin, and its height is a fixed 20dp.
     */
    private fun addIconDivider() {
        val divider = IconDividerView(context)
            .icon(R.drawable.ic_v_logo_small)
        ViewUtils.of(divider)
            .height(Utils.dp2pixel(20f))
            .widthMatchParent()
            .topMargin(
                Res.getDimensionPixelSize(
                    R.dimen.general_subview_vertical_padding_normal
                )
            ).commit()
        addView(divider)
    }

    /**
     * Builds a horizontal row, the LinearLayout default. The description has width 0 and weight 1,
     * so it takes the leftover space and stays on one line, while the "- amount" text keeps its
     * natural width on the right.
     */
    private fun createCouponItemView(couponToUse: Bill.CouponToUse): LinearLayout {
        val couponDesc = TextView(context)
        ViewUtils.of(couponDesc)
            .heightWrapContent()
            .width(0)
            .weight(1)
            .commit()
        couponDesc.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            Res.getDimensionPixelSize(R.dimen.general_font_size_small).toFloat()
        )
        couponDesc.text = couponToUse.coupon.memo
        couponDesc.setSingleLine()
        ThemedAttrs.ofView(couponDesc)
            .append(R.attr.textColorArray, R.array.reader_theme_secondary_text_color)
            .updateView()

        val couponAmount = TextView(context)
        ViewUtils.of(couponAmount)
            .heightWrapContent()
            .widthWrapContent()
            .leftMarginResId(R.dimen.general_subview_horizontal_padding_medium)
            .commit()
        couponAmount.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            Res.getDimensionPixelSize(R.dimen.general_font_size_small).toFloat()
        )
        couponAmount.text = StringUtils.format("- %s", Utils.formatPrice(couponToUse.amount))
        ThemedAttrs.ofView(couponAmount)
            .append(R.attr.textColorArray, R.array.green)
            .updateView()

        val couponItemView = LinearLayout(context)
        couponItemView.addView(couponDesc)
        couponItemView.addView(couponAmount)

        ViewUtils.of(couponItemView)
            .verticalMargin(Utils.dp2pixel(2f))
            .commit()

        Utils.changeFonts(couponItemView)
        return couponItemView
    }

    /**
     * Card background: a rectangle whose bottom edge is a row of triangular teeth, drawn with a
     * shadow, a fill and then a 1px outline.
     */
    private class BackgroundDrawable : Drawable() {
        private val mPath = Path()

        override fun draw(canvas: Canvas) {
            // The paint is taken from a shared pool and must go back through recyclePaint at the
            // end of draw.
            val paint = PaintUtils.obtainPaint()

            CanvasUtils.drawPathShadow(canvas, mPath)

            paint.style = Paint.Style.FILL_AND_STROKE
            paint.color = Res.getColor(R.color.day_highlight_page_bg)
            // The night-mode mask is applied only to the fill, before the outline colour is set.
            PaintUtils.applyNightModeMaskIfNeeded(paint)
            canvas.drawPath(mPath, paint)

            paint.style = Paint.Style.STROKE
            paint.color = Res.getColor(R.array.light_blue)
            paint.strokeWidth = 1f
            canvas.drawPath(mPath, paint)

            PaintUtils.recyclePaint(paint)
        }

        override fun onBoundsChange(bounds: Rect) {
            super.onBoundsChange(bounds)
            calculatePath()
        }

        /**
         * The card is inset horizontally by the page padding. The bottom is raised by a small
         * padding so the shadow has room below it.
         */
        private fun calculatePath() {
            val bounds = bounds
            val left = bounds.left + Res.getDimension(R.dimen.page_horizontal_padding)
            val top = bounds.top.toFloat()
            val right = bounds.right - Res.getDimension(R.dimen.page_horizontal_padding)
            val bottom =
                bounds.bottom - Res.getDimension(R.dimen.general_subview_vertical_padding_small)

            // Width of wave
            val waveWidth = Utils.dp2pixel(15f).toFloat()
            // Height of wave
            val waveHeight = Utils.dp2pixel(2f).toFloat()
            // Distance between edges and shadow layers
            val inset = waveHeight

            // Example at 3x density: waveWidth is 45 and waveHeight is 6. Bounds 972 wide give
            // width 960, n = round(21.33) = 21, and bottomWaveWidth ≈ 45.71.
            val width = right - left - inset * 2
            // Number of waves
            val n = Math.round(width / waveWidth)
            val bottomWaveWidth = width / n

            mPath.reset()
            mPath.moveTo(left, bottom)
            mPath.lineTo(left, top)
            mPath.lineTo(right, top)
            // From the bottom-right corner the path climbs diagonally by waveHeight plus half a
            // tooth (6 + 22.86). It then makes n-1 down-and-up teeth of 45.71 each, which covers
            // 28.86 + 20·45.71 ≈ 943.1 of the 972. close() draws the matching last diagonal back
            // down to the bottom-left corner, so the teeth come out symmetric.
            mPath.lineTo(right, bottom)

            val waveTopWidth = bottomWaveWidth * 0.5f
            val waveTopHeight = waveTopWidth
            mPath.rLineTo(-(waveHeight + waveTopHeight), -(waveHeight + waveTopHeight))
            for (i in 0 until n - 1) {
                mPath.rLineTo(-waveTopWidth, waveTopHeight)
                mPath.rLineTo(-waveTopWidth, -waveTopHeight)
            }
            mPath.close()
        }

        /**
         * Alpha and colour filters are ignored, and the opacity reported is TRANSPARENT.
         */
        override fun setAlpha(alpha: Int) {}

        override fun setColorFilter(colorFilter: ColorFilter?) {}

        override fun getOpacity(): Int {
            return PixelFormat.TRANSPARENT
        }
    }
}
