/*
 * A price widget that inflates its own layout and shows a title, a currency icon, a struck-through
 * original price, the price to pay and a VIP discount tag. Callers set the price and colour
 * properties, then call apply(), which picks one display case from those values and the user's VIP
 * state; setting text skips the cases and shows that text alone. Colour properties hold resource
 * ids resolved through Res.getColor with the inReader flag, unless an explicit Int override is
 * set. The @Subscribe handler re-runs apply() on ReaderColorThemeChangedEvent, so the widget
 * repaints with the current theme.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.event.ReaderColorThemeChangedEvent
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.libs.showIf
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.span.ColorStrikeThroughSpan
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.span.ThemedColorStrikeThroughSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.vip.VipDiscountTagView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.textColor

class PriceDiscountVipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private lateinit var view: View

    lateinit var tvPriceTitle: TextView
    lateinit var tvPriceIcon: TextView
    lateinit var tvPriceStrike: TextView
    lateinit var tvPrice: TextView
    lateinit var tvVipTag: VipDiscountTagView

    /**
     * The setter writes straight into tvPriceTitle, but the title and icon are only shown or
     * hidden later, by apply() or clear().
     */
    var priceTitle: CharSequence = ""
        set(value) {
            field = value
            tvPriceTitle.text = value
        }

    /**
     * Only when true does apply() give tvPriceStrike the textStyle typeface; otherwise it keeps
     * whatever typeface it already has.
     */
    var priceStrikeBold: Boolean = true

    /**
     * When set, all priceXX will be ignored and this will be directly shown in [tvPrice].
     */
    var text: CharSequence = ""
        set(value) {
            // clear() runs before the new value is stored, so the title and price are reset first;
            // assigning "" therefore ends up in the normal price cases of apply().
            clear()
            field = value
            apply()
        }

    var priceOriginal: Int = 0

    /**
     * -1 means there is no promotion price, and apply() checks for it before comparing.
     */
    var promotionPrice: Int = -1

    /**
     * -1 means there is no VIP price.
     */
    var vipPrice: Int = -1

    /**
     * null or 0 hides the VIP tag.
     */
    var vipDiscount: Float? = 0f

    var realPrice: BaseWorks.RealPrice? = null

    /**
     * Covers the title, icon and price; the struck-through price has its own
     * strikeThroughTextSizeDp.
     */
    var textSizeDp: Float = 12f
        set(value) {
            field = value
            tvPriceTitle.textSize = value
            tvPriceIcon.textSize = value
            tvPrice.textSize = value
        }

    var textStyle: Typeface = Typeface.DEFAULT_BOLD

    /**
     * Also overwrites symbolColors, so a different symbol colour must be set after this one.
     */
    var textPrimaryColors: Int = R.array.theme_gray_black_333333
        set(value) {
            field = value
            symbolColors = value
        }
    var symbolColors: Int = R.array.theme_gray_black_333333
    var symbolColorInt: Int? = null
        get() = field ?: getColor(symbolColors)
    var textPrimaryColorInt: Int? = null
        get() = field ?: getColor(textPrimaryColors)
        set(value) {
            // Assigning here also overrides the symbol colour; assigning null makes both getters
            // fall back to resources.
            field = value
            symbolColorInt = value
        }
    /**
     * Passed to Res.getColor. It also picks the strike span: ColorStrikeThroughSpan receives
     * resource ids, and ThemedColorStrikeThroughSpan receives resolved ints.
     */
    var inReader = false
    /** In the reader, whether the struck-through price follows the night colours. */
    var enableNightMode = true
    /**
     * When true, apply() shows only the struck original price and leaves tvPrice and the VIP tag
     * as they were.
     */
    var originPriceWithStrikeOnly = false

    var strikeThroughTextSizeDp: Float = 12f
        set(value) {
            field = value
            tvPriceStrike.textSize = value
        }
    var strikeTextColor: Int = R.array.theme_gray50_dddddd
    var strikeThroughColor: Int = R.array.theme_gray50_dddddd
    var strikeTextColorInt: Int? = null
        get() = field ?: getColor(strikeTextColor)
    var strikeThroughColorInt: Int? = null
        get() = field ?: getColor(strikeThroughColor)
    var vipTextColor: Int = R.color.gold
    private var promotionTextColor: Int = R.color.red_n

    init {
        view = LayoutInflater.from(context).inflate(R.layout.view_price_discount_vip, this, true)

        tvPriceTitle = view.findViewById(R.id.price_title)
        tvPriceIcon = view.findViewById(R.id.price_icon)
        tvPriceStrike = view.findViewById(R.id.price_strike)
        tvPrice = view.findViewById(R.id.price_original_discount_price)
        tvVipTag = view.findViewById(R.id.price_vip_tag)
        // Stores the resolved primary colour as an explicit value, so from here on symbolColorInt
        // no longer falls back to symbolColors unless it is reset to null.
        symbolColorInt = textPrimaryColorInt

        eventAwareHere(this)
    }

    /**
     * The default reads the VIP flag from userRepo on every call without an argument, including
     * the theme-change handler.
     */
    fun apply(isVip: Boolean = userRepo.getUserInfo().isVip) {

        // This early return leaves the strike, the tag and the title visibility exactly as the
        // last apply() set them.
        if (!TextUtils.isEmpty(text)) {
            tvPrice.text = text
            tvPrice.textColor = textPrimaryColorInt!!
            return
        }

        if (priceTitle.length > 0) {
            showIf(true, tvPriceTitle)
            showIf(true, tvPriceIcon)
        } else {
            showIf(false, tvPriceTitle)
            showIf(false, tvPriceIcon)
        }
        tvPriceTitle.textColor = textPrimaryColorInt!!
        tvPriceIcon.textColor = symbolColorInt!!

        if (originPriceWithStrikeOnly) {
            tvPriceStrike.visible()
            tvPriceStrike.text = RichText()
                .append('\u200B') // zero-width space ahead of the yuan icon
                .appendIcon(
                    IconFontSpan(R.drawable.v_chinese_yuan).setDrawOnCenter(true)
                ).appendWithSpans(Utils.formatPrice(priceOriginal),
                    if (inReader) ColorStrikeThroughSpan(
                        strikeThroughColor,
                        strikeTextColor
                    ).setEnableNightMode(
                        enableNightMode
                    ) else ThemedColorStrikeThroughSpan(
                        strikeThroughColorInt!!,
                        strikeTextColorInt!!
                    )
                )
        } else {
            // The VIP price needs a promotion price at least as high. Example: original 100,
            // promotion 90, VIP 80 for a VIP user shows 100 struck and 80. With promotion -1, the
            // test 80 <= -1 fails, so the VIP case is skipped.
            if (vipPrice != -1 && isVip && vipPrice <= promotionPrice && vipPrice < priceOriginal) {
                tvPriceStrike.visible()
                tvPriceStrike.text = RichText()
                    .append('\u200B') // zero-width space ahead of the yuan icon
                    .appendIcon(
                        IconFontSpan(R.drawable.v_chinese_yuan).setDrawOnCenter(
                            true
                        )
                    ).appendWithSpans(Utils.formatPrice(priceOriginal),
                    if (inReader) ColorStrikeThroughSpan(
                        strikeThroughColor,
                        strikeTextColor
                    ).setEnableNightMode(
                        enableNightMode
                    ) else ThemedColorStrikeThroughSpan(
                        strikeThroughColorInt!!,
                        strikeTextColorInt!!
                    )
                )
                tvPrice.text = Utils.formatPrice(vipPrice)
                tvPrice.textColor = getColor(vipTextColor)

                // A discount of 0f is treated like null, and the tag is hidden.
                if (vipDiscount != null && vipDiscount != 0f) {
                    tvVipTag.setDiscount(vipDiscount)
                    tvVipTag.visible()
                } else {
                    tvVipTag.setDiscount(null)
                    tvVipTag.gone()
                }
            } else if (promotionPrice != -1 && promotionPrice < priceOriginal) {
                tvPriceStrike.visible()
                tvPriceStrike.text = RichText()
                    .append('\u200B') // zero-width space ahead of the yuan icon
                    .appendIcon(
                        IconFontSpan(R.drawable.v_chinese_yuan).setDrawOnCenter(
                            true
                        )
                    ).appendWithSpans(Utils.formatPrice(priceOriginal),
                    if (inReader) ColorStrikeThroughSpan(
                        strikeThroughColor,
                        strikeTextColor
                    ).setEnableNightMode(
                        enableNightMode
                    ) else ThemedColorStrikeThroughSpan(
                        strikeThroughColorInt!!,
                        strikeTextColorInt!!
                    )
                )
                tvPrice.text = Utils.formatPrice(promotionPrice)
                tvPrice.textColor = getColor(promotionTextColor)

                tvVipTag.setDiscount(null)
                tvVipTag.gone()
            } else {
                tvPriceStrike.gone()
                // The plain case has no struck line, so the price is formatted with its own
                // symbol.
                tvPrice.text = Utils.formatPriceWithSymbol(priceOriginal)
                tvPrice.textColor = textPrimaryColorInt!!

                tvVipTag.setDiscount(null)
                tvVipTag.gone()
            }
        }

        // The typefaces are applied after the branch, so they hold in every case except the text
        // early return.
        tvPriceTitle.setTypeface(textStyle)
        tvPrice.setTypeface(textStyle)
        tvPriceIcon.setTypeface(textStyle)
        if (priceStrikeBold) {
            tvPriceStrike.setTypeface(textStyle)
        }
    }

    /**
     * Resolves a colour resource id, passing inReader so Res can choose the colour set.
     */
    private fun getColor(colorRes: Int): Int {
        return Res.getColor(colorRes, inReader)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderColorThemeChangedEvent) {
        apply()
    }

    /**
     * Leaves the struck price and the VIP tag untouched; only apply() changes those.
     */
    fun clear() {
        tvPriceIcon.text = ""
        priceTitle = ""
        tvPrice.setTypeface(Typeface.DEFAULT)
        tvPrice.text = ""
        // priceTitle was just set to "", so this always hides the title and the icon.
        if (priceTitle.length > 0) {
            showIf(true, tvPriceTitle)
            showIf(true, tvPriceIcon)
        } else {
            showIf(false, tvPriceTitle)
            showIf(false, tvPriceIcon)
        }
    }
}
