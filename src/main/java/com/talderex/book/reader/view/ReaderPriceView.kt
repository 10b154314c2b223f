/*
 * Shows a book price as an optional title, a yuan icon, a struck-through original price, the
 * current price and a VIP discount tag, all inflated from one layout into this ConstraintLayout.
 * Callers set the price fields and colors, then call apply(), which picks the look from
 * originPriceWithStrikeOnly and realPrice.type. Assigning text instead clears the view and shows
 * only that text. Colors are stored as resource ids and resolved through Res.getColor with the
 * inReader flag unless an explicit int is given. A ReaderColorThemeChangedEvent reruns apply() so
 * the colors are resolved again.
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

class ReaderPriceView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToRoot true, so the returned view is this layout itself and the lookups
     * below search its new children.
     */
    private val view: View = LayoutInflater.from(context).inflate(R.layout.view_price_discount_vip, this, true)
    var tvPriceTitle: TextView = view.findViewById(R.id.price_title)
    var tvPriceIcon: TextView = view.findViewById(R.id.price_icon)
    var tvPriceStrike: TextView = view.findViewById(R.id.price_strike)
    var tvPrice: TextView = view.findViewById(R.id.price_original_discount_price)
    var tvVipTag: VipDiscountTagView = view.findViewById(R.id.price_vip_tag)

    /**
     * Setting this calls clear() and then apply(). While text is non-empty, apply() shows only
     * this text in tvPrice and skips all price logic.
     */
    var text:CharSequence = ""
        set(value) {
            clear()
            field = value
            apply()
        }

    /**
     * Written straight to tvPriceTitle. Its visibility is only updated by apply() and clear().
     */
    var priceTitle:CharSequence = ""
    set(value) {
        field = value
        this.tvPriceTitle.text = field
    }
    /**
     * Passed to Res.getColor on every color lookup, and it also selects which strike-through span
     * apply() builds.
     */
    var inReader = false

    var textSizeDp = 12f
        set(value) {
            field = value
            tvPriceTitle.setTextSize(field)
            tvPriceIcon.setTextSize(field)
            tvPrice.setTextSize(field)
        }

    var strikeThroughTextSizeDp = 12f
        set(value) {
            field = value
            tvPriceStrike.setTextSize(field)
        }

    var textStyle: Typeface = Typeface.DEFAULT_BOLD

    /**
     * Passed to Utils.formatPrice. It is shown plain when there is no discount and struck through
     * otherwise.
     */
    var priceOriginal = 0
    var realPrice: BaseWorks.RealPrice? = null
    /**
     * In the VIP case the tag is shown only when this is neither null nor 0f. For example, 0.8f
     * shows the tag with 0.8f, while 0f hides it.
     */
    var vipDiscount: Float? = 0f

    /**
     * Changing the primary color resource also sets the icon color resource, so the yuan symbol
     * follows it unless symbolColors is assigned afterwards.
     */
    var textPrimaryColors: Int = R.array.theme_gray_black_333333
        set(value) {
            field = value
            symbolColors = value
        }

    /**
     * Returns the explicit color if one was set, else resolves textPrimaryColors on each read.
     * Assigning null is ignored, so an explicit color cannot be cleared here. A non-null value
     * also becomes symbolColorInt.
     */
    var textPrimaryColorInt: Int? = null
        get() = field ?: getColor(textPrimaryColors)
        set(value) {
            value ?: return
            field = value
            symbolColorInt = value
        }

    var symbolColors: Int = textPrimaryColors

    /**
     * Null by default, so the color is resolved from symbolColors each time it is read until an
     * explicit color is set.
     */
    var symbolColorInt: Int? = null
        get() = field ?: getColor(symbolColors)

    /**
     * Resource ids for the strike span. The Int? fields below resolve them only when no explicit
     * color has been assigned.
     */
    var strikeTextColor: Int = R.array.theme_gray50_dddddd
    var strikeThroughColor: Int = R.array.theme_gray50_dddddd
    var strikeTextColorInt: Int? = null
        get() = field ?: getColor(strikeTextColor)
    var strikeThroughColorInt: Int? = null
        get() = field ?: getColor(strikeThroughColor)
    /**
     * When true, apply() shows only the struck original price and ignores realPrice, leaving
     * tvPrice and the VIP tag as they were.
     */
    var originPriceWithStrikeOnly = false

    private var vipTextColor:Int = R.color.gold
    private var promotionTextColor:Int = R.color.red_n

    init {
        eventAwareHere()
    }

    private fun getColor(colorRes: Int): Int {
        return Res.getColor(colorRes, inReader)
    }

    /**
     * Title and icon are shown only when priceTitle is non-empty. Typefaces are applied only in
     * the discounted branch, after the when.
     */
    fun apply() {
        if (!TextUtils.isEmpty(text)) {
            this.tvPrice.text = text
            this.tvPrice.textColor = textPrimaryColorInt!!
            return
        }

        showIf(priceTitle.isNotEmpty(), tvPriceTitle)
        showIf(priceTitle.isNotEmpty(), tvPriceIcon)
        tvPriceTitle.textColor = textPrimaryColorInt!!

        // zero-width space keeps the icon span anchored to a character
        tvPriceIcon.text = RichText()
                .append('\u200b')
                .appendIcon(IconFontSpan(R.drawable.v_chinese_yuan).verticalOffsetRatio(-0.1f))
        tvPriceIcon.textColor = symbolColorInt!!

        if (originPriceWithStrikeOnly) {
            tvPriceStrike.visible()
            tvPriceStrike.text = RichText()
                    .append('\u200b')
                    .appendWithSpans(Utils.formatPrice(priceOriginal), if (inReader) {
                        // Inside the reader the span gets resource ids with night mode enabled.
                        // Outside it, the span gets already resolved color ints.
                        ColorStrikeThroughSpan(strikeThroughColor, strikeTextColor)
                                .setEnableNightMode(true)
                    } else {
                        ThemedColorStrikeThroughSpan(
                                strikeThroughColorInt!!,
                                strikeTextColorInt!!
                        )
                    })

        } else {
            if (realPrice == null
                    || realPrice?.type == 0
            ) {
                // 无折扣
                tvPriceStrike.gone()
                tvPrice.text = Utils.formatPrice(priceOriginal)
                tvPrice.textColor = textPrimaryColorInt!!
                tvVipTag.setDiscount(null)
                tvVipTag.gone()
            } else {
                // Types other than 1 and 2 match no branch, so the price views keep their previous
                // content and only the typefaces change.
                when (realPrice?.type ?: return) {
                    // For example, priceOriginal 3000 with realPrice type 1 and price 1500 shows
                    // formatted 3000 struck through and formatted 1500 in promotionTextColor, with
                    // the VIP tag hidden.
                    1 -> {
                        // 限时折扣
                        tvPriceStrike.visible()
                        tvPriceStrike.text = RichText()
                                .append('\u200b')
                                .appendWithSpans(Utils.formatPrice(priceOriginal), if (inReader) {
                                    ColorStrikeThroughSpan(strikeThroughColor, strikeTextColor)
                                            .setEnableNightMode(true)
                                } else {
                                    ThemedColorStrikeThroughSpan(
                                            strikeThroughColorInt!!,
                                            strikeTextColorInt!!
                                    )
                                })
                        // If realPrice.price is null, apply() returns here, after the strike text
                        // is set but before tvPrice, the tag and the typefaces are updated.
                        tvPrice.text = Utils.formatPrice(realPrice?.price ?: return)
                        tvPrice.textColor = getColor(promotionTextColor)
                        tvVipTag.setDiscount(null)
                        tvVipTag.gone()
                    }

                    2 -> {

                        // Vip 折扣
                        tvPriceStrike.visible()
                        tvPriceStrike.text = RichText()
                                .append('\u200b')
                                .appendWithSpans(Utils.formatPrice(priceOriginal), if (inReader) {
                                    ColorStrikeThroughSpan(strikeThroughColor, strikeTextColor)
                                            .setEnableNightMode(true)
                                } else {
                                    ThemedColorStrikeThroughSpan(
                                            strikeThroughColorInt!!,
                                            strikeTextColorInt!!
                                    )
                                })
                        tvPrice.text = Utils.formatPrice(realPrice?.price ?: return)
                        tvPrice.textColor = getColor(vipTextColor)
                        if (vipDiscount == null || vipDiscount == 0f) {
                            tvVipTag.setDiscount(null)
                            tvVipTag.gone()
                        } else {
                            tvVipTag.setDiscount(vipDiscount)
                            tvVipTag.visible()
                        }
                    }
                }

                tvPriceTitle.setTypeface(textStyle)
                tvPrice.setTypeface(textStyle)
                tvPriceIcon.setTypeface(textStyle)
                tvPriceStrike.setTypeface(textStyle)
            }
        }
    }

    /**
     * Runs on the main thread. If text is set, only its color is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderColorThemeChangedEvent) {
        apply()
    }

    /**
     * Assigning priceTitle also blanks tvPriceTitle, so title and icon end up hidden. The strike
     * view, the VIP tag and all fields other than priceTitle are left unchanged.
     */
    fun clear() {
        tvPriceIcon.text = ""
        priceTitle = ""
        tvPrice.setTypeface(Typeface.DEFAULT)
        tvPrice.text = ""
        showIf(priceTitle.isNotEmpty(), tvPriceTitle)
        showIf(priceTitle.isNotEmpty(), tvPriceIcon)
    }
}
