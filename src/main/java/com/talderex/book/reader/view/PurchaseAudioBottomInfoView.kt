/*
 * Builds the bottom bar of a screen for buying an audio work: a total-price widget, a balance line
 * and two tappable elements. The init block wires the taps once at construction. One opens a
 * deposit screen and the other opens an info dialog with four bullet lines. Callers then call
 * setPrice, possibly more than once. It reads the current user from the user repository, compares
 * the combined balance with the price, and rewrites the price widget, the balance text and the
 * deposit button's visibility together.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewPurchaseAudioBottomInfoBinding
import com.talderex.book.reader.extension.forcedLogin
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.fragment.AccountDepositFragment
import com.talderex.book.reader.fragment.HintInfoDialogFragment
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.repo.getUserRepo
import com.talderex.book.reader.span.ColorStrikeThroughSpan
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.span.ThemedForegroundColorSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
 * created both from XML inflation and from code.
 */
class PurchaseAudioBottomInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Inflated with attach set to true, so the layout's views become children of this FrameLayout;
     * the binding is public, so callers can reach those views too.
     */
    val binding = ViewPurchaseAudioBottomInfoBinding.inflate(inflator(), this, true)

    init {
        binding.goBalance.setOnClickListener {
            // The deposit screen is created inside the forcedLogin block, so it opens only if that
            // call runs the block.
            forcedLogin(false) {
                AccountDepositFragment()
                    .showAsActivity(this@PurchaseAudioBottomInfoView)
            }
        }

        binding.pricedIntro.setOnClickListener {
            // A new dialog is built on every tap, each time with the same title and the same four
            // bullet lines.
            HintInfoDialogFragment()
                .setTitle(R.string.purchase_intro.str())
                .setDotArrString("你正在购买的是豆瓣阅读提供的数字作品，此作品为有声书", "作品购买成功后，不可退回", "已购买的内容可以通过豆瓣阅读账号同步到其他设备上", "如遇到问题，请前往「帮助中心」提交反馈")
                .show(PageOpenHelper.from(this@PurchaseAudioBottomInfoView))
        }
    }

    fun setPrice(price: Int, coupon: Boolean) {
        val userInfo = getUserRepo().userInfo
        // Deposit and coupon balances are summed, each counting as 0 when user info is null; for
        // example, 300 + 200 gives 500, which is the value compared with the price below.
        val balance = (userInfo?.balanceFromDeposit ?: 0) + (userInfo?.coupon_balance ?: 0)

        binding.totalPrice.apply {
            priceTitle = Res.getString(R.string.purchase_list_total_price)
            priceOriginal = price

            // promotionPrice is not set in this method, so this reads whatever the widget already
            // holds; 0 makes the main text grey and any other value makes it dark, while the
            // struck-through text stays grey either way.
            if (promotionPrice == 0) {
                textPrimaryColorInt = getThemedColor(R.attr.gray_a6a6a6)
                strikeTextColorInt = getThemedColor(R.attr.gray_a6a6a6)
            } else {
                textPrimaryColorInt = getThemedColor(R.attr.gray_black_333333)
                strikeTextColorInt = getThemedColor(R.attr.gray_a6a6a6)
            }

            strikeThroughColorInt = getThemedColor(R.attr.gray_a6a6a6)
            textSizeDp = 12.0F

            strikeThroughTextSizeDp = 12.0F
            textStyle = Typeface.DEFAULT_BOLD
            // Called only after every property above has been assigned, so it runs with the full
            // set of values.
            apply()
        }


        // A short balance picks the red variant. With price 600 and a total of 500, the label and
        // both amounts are red, and the user's name in brackets is added without a span.
        binding.balance.text = if (balance < price) {
            RichText()
                .appendWithSpans(
                    R.string.purchase_list_balance_not_enough,
                    ThemedForegroundColorSpan(R.color.red_n),
                )
                .append(' ')
                .appendIcon(
                    IconFontSpan(R.drawable.v_chinese_yuan).color(R.color.red_n)
                        .setDrawOnCenter(true),
                )
                .appendWithSpans(
                    Utils.formatPrice(userInfo.balanceFromDeposit),
                    ThemedForegroundColorSpan(R.color.red_n),
                )
                .append(" + ")
                .appendIcon(
                    IconFontSpan(R.drawable.v_coupon).color(R.color.red_n)
                        .setDrawOnCenter(true).paddingRightRatio(0.22F),
                )
                .appendWithSpans(
                    Utils.formatPrice(userInfo.coupon_balance),
                    ThemedForegroundColorSpan(R.color.red_n),
                )
                .append(
                    "(${getUserRepo().userInfo.name})"
                )

        } else {
            // Enough balance gives a grey line with the same layout; the coupon amount gets a red
            // 0.5 dp strike-through only when coupon is false, and passing null adds no span.
            RichText()
                .append(
                    R.string.purchase_list_balance
                )
                .append(' ')
                .appendIcon(
                    IconFontSpan(R.drawable.v_chinese_yuan).colorInt(getThemedColor(R.attr.gray_a6a6a6))
                        .setDrawOnCenter(true),
                )
                .append(Utils.formatPrice(userInfo.balanceFromDeposit))
                .append(" + ")
                .appendIcon(
                    IconFontSpan(R.drawable.v_coupon).colorInt(getThemedColor(R.attr.gray_a6a6a6))
                        .setDrawOnCenter(true).paddingRightRatio(0.22F),
                )
                .appendWithSpans(
                    Utils.formatPrice(userInfo.coupon_balance),
                    // coupon balance is struck through when coupons can't be used
                    if (!coupon) ColorStrikeThroughSpan(R.color.red_n).setWidth(Utils.dp2pixel(0.5F)) else null,
                )
                .append(
                    "(${getUserRepo().userInfo.name})"
                )
        }

        // Uses the same balance < price test as the text above, so the deposit button appears
        // exactly when the red variant does; 500 against 600 shows it, 500 against 500 hides it.
        binding.goBalance.showIf(balance < price)
    }

}
