/*
 * Shows one selectable VIP plan card. bind fills in the tag, the current price, a struck-through
 * original price and the plan name, and makes a tap on the card report its index and plan through
 * onCheck. Selection state is kept by the caller: setting checked only swaps the border drawable,
 * which has separate variants for e-ink devices.
 */
package com.talderex.book.reader.view.vip

import android.content.Context
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewVipCenterPriceItemBinding
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.viewmodel.VipProfile
import java.text.DecimalFormat
import org.jetbrains.anko.backgroundResource

class VipPlanPriceItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        clipChildren = false
        clipToPadding = false
    }

    private val binding: ViewVipCenterPriceItemBinding =
        ViewVipCenterPriceItemBinding.inflate(inflator, this, true)

    /**
     * The default does nothing. The click listener set in bind reads this property when the card
     * is tapped, so it can be assigned before or after bind.
     */
    var onCheck: (position: Int, data: VipProfile.VipPlan) -> Unit = { _, _ -> }

    /**
     * The setter only changes the border. A tap never sets it, so the caller has to update checked
     * on this card and the others from inside onCheck.
     */
    var checked = false
        set(value) {
            field = value
            binding.container.backgroundResource =
                if (value) {
                    if (!DeviceHelper.isEInk) R.drawable.bg_checked_price_border_red else R.drawable.bg_checked_price_border_eink
                } else {
                    if (!DeviceHelper.isEInk) R.drawable.bg_unchecked_price_border_gray else R.drawable.bg_unchecked_price_border_gray_eink
                }
        }

    fun bind(index: Int, item: VipProfile.VipPlan) {
        setOnClickListener { onCheck(index, item) }
        val tagString = item.tagString
        // The tag is hidden when tagString is null or empty. Otherwise it gets a gradient
        // background for auto-renewable plans and plain red for the rest.
        binding.tag.showIf(!tagString.isNullOrEmpty())
        if (!tagString.isNullOrEmpty()) {
            if (item.is_auto_renewable) {
                binding.tag.backgroundResource = R.drawable.bg_red_to_orange
            } else {
                binding.tag.backgroundResource = R.color.red
            }
        }

        binding.activityTag.text = tagString

        val df = DecimalFormat("0.#")
        // paymentPrice is divided by 100 and shown with at most one decimal place, so 1990 becomes
        // "19.9" and 2500 becomes "25".
        val formatPrice = df.format((item.paymentPrice / 100f))

        binding.planPriceIcon.text = RichText()
            .append('\u200B')
            .appendIcon(IconFontSpan(R.drawable.v_chinese_yuan))

        binding.planPriceNow.text = RichText()
            .append(formatPrice)

        binding.planUnderlinePrice.showIf(item.showUnderLinePrice())
        // The text is set even when the view is hidden. Because the whole inner RichText is
        // wrapped in the span, the strikethrough covers both the yuan icon and the amount.
        binding.planUnderlinePrice.text =
            RichText()
                .appendWithSpans(
                    RichText().appendIcon(IconFontSpan(R.drawable.v_chinese_yuan).setDrawOnCenter(true))
                        .append(Utils.formatPrice2(item.underLinePrice)),
                    StrikethroughSpan()
                )
        binding.planTitle.text = item.planName
    }
}
