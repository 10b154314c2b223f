/*
 * Shows the bottom bar of a purchase screen: the total price, the reader's deposit and coupon
 * balances, a top-up link and the purchase button. Callers assign works first, which points the
 * purchase button at the title and picks its starting status. They then call setPrice or an update
 * overload to redraw the price and balance lines. update also stores the download callback that
 * the purchase-finished handler runs, so that handler starts whichever download the latest update
 * supplied.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewPurchaseBottomInfoBinding
import com.talderex.book.reader.entity.Pricing
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.forcedLogin
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.fragment.AccountDepositFragment
import com.talderex.book.reader.fragment.HintInfoDialogFragment
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.span.ColorStrikeThroughSpan
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.span.ThemedForegroundColorSpan
import com.talderex.book.reader.util.ReaderUriUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils

class PurchaseBottomInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Inflated and attached to this view during construction, so every child used by init and the
     * setters already exists.
     */
    val binding = ViewPurchaseBottomInfoBinding.inflate(inflator, this, true)
    /**
     * Defaults to a no-op, so a purchase that finishes before any update still adds to the shelf
     * and shows the toast but starts no download.
     */
    var startDownload: Function0<Unit> = {}
    var works: WorksV1? = null
        set(value) {
            field = value
            // Assigning null only clears the field; the purchase button keeps the works id and
            // status from the previous value.
            if (value != null) {
                binding.purchaseButton.apply {
                    worksId = value.id
                    // Column or serial works start in the chapter-not-chosen state; all other
                    // works start in the original-pricing-part-not-chosen state.
                    status =
                        if (value.isColumnOrSerial()) PurchaseButton.STATUS.NOT_CHOOSE_CHAPTER else PurchaseButton.STATUS.NOT_CHOOSE_ORIGINAL_PRICING_PART
                }
            }
        }

    init {
        binding.goBalance.setOnClickListener {
            // The deposit page opens only from inside the forcedLogin callback.
            forcedLogin(false) {
                AccountDepositFragment().showAsActivity(this@PurchaseBottomInfoView)
            }
        }
        binding.pricedIntro.setOnClickListener {
            HintInfoDialogFragment()
                .setTitle(str(R.string.purchase_intro))
                .setDotArrString(
                    str(R.string.purchase_intro_content),
                    str(R.string.purchase_intro_content2),
                    str(R.string.purchase_intro_content3),
                    str(R.string.purchase_intro_content4),
                    str(R.string.purchase_intro_content5),
                )
                .show(PageOpenHelper.from(this@PurchaseBottomInfoView))
        }
        // The works id is read back from the finished purchase's uri, and the title goes on the
        // shelf only if it matches the current works. The download callback and the success toast
        // run in every case.
        binding.purchaseButton.onPurchasingFinished = { uri ->
            ReaderUriUtils.getWorksId(uri).let { id ->
                works?.let {
                    if (it.id == id) {
                        ShelfManager.addToShelfAsync(id)
                    }
                }
            }
            startDownload()
            ToastUtils.showToast(R.string.purchase_success)
        }
    }

    /**
     * Reads the balance from the cached user info rather than from a Pricing object, and tests it
     * against the full price. The count argument is not used.
     */
    fun setPrice(price: Int, count: Int) {
        val userInfo = userRepo.userInfo
        val totalBalance = (userInfo?.balanceFromDeposit ?: 0) + (userInfo?.coupon_balance ?: 0)

        // The trailing no-argument apply() is the price view's own member, called once all the
        // properties below are set.
        binding.totalPrice.apply {
            priceTitle = Res.getString(R.string.purchase_list_total_price)
            priceOriginal = price
            // Inside this block promotionPrice resolves to the price view's own property, which
            // setPrice never assigns, so the colour follows whatever value the last update left
            // there.
            textPrimaryColorInt =
                if (promotionPrice == 0) getThemedColor(R.attr.gray_a6a6a6) else getThemedColor(R.attr.gray_black_333333)
            strikeTextColorInt = getThemedColor(R.attr.gray_a6a6a6)
            strikeThroughColorInt = getThemedColor(R.attr.gray_a6a6a6)
            textSizeDp = 12f
            strikeThroughTextSizeDp = 12f
            textStyle = Typeface.DEFAULT_BOLD
        }.apply()

        // The red shortfall text is chosen when deposit plus coupon is below price; e.g. deposit
        // 300 and coupon 50 against price 400 gives 350 < 400.
        binding.balance.text = if (totalBalance < price) RichText()
            .appendWithSpans(
                R.string.purchase_list_balance_not_enough,
                ThemedForegroundColorSpan(R.color.red_n)
            )
            .append(' ')
            .appendIcon(IconFontSpan(R.drawable.v_chinese_yuan).color(R.color.red_n).setDrawOnCenter(true))
            .appendWithSpans(
                Utils.formatPrice(userInfo!!.balanceFromDeposit),
                ThemedForegroundColorSpan(R.color.red_n)
            )
            .append(" + ")
            .appendIcon(
                IconFontSpan(R.drawable.v_coupon).color(R.color.red_n).setDrawOnCenter(true).paddingRightRatio(0.22f)
            )
            .appendWithSpans(
                Utils.formatPrice(userInfo.coupon_balance),
                ThemedForegroundColorSpan(R.color.red_n)
            )
            .append("(${userRepo.userInfo!!.name})")
        else RichText()
            .append(R.string.purchase_list_balance)
            .append(' ')
            .appendIcon(IconFontSpan(R.drawable.v_chinese_yuan).colorInt(getThemedColor(R.attr.gray_a6a6a6)).setDrawOnCenter(true))
            .append(Utils.formatPrice(userInfo!!.balanceFromDeposit))
            .append(" + ")
            .appendIcon(
                IconFontSpan(R.drawable.v_coupon).colorInt(getThemedColor(R.attr.gray_a6a6a6)).setDrawOnCenter(true).paddingRightRatio(0.22f)
            )
            .appendWithSpans(
                Utils.formatPrice(userInfo.coupon_balance),
                works?.takeIf { it.inActiveStageFinalList() }?.run {
                    // The coupon amount gets a red 0.5 dp strike-through only when the works is in
                    // the active final-list stage; otherwise a null span is passed.
                    ColorStrikeThroughSpan(R.color.red_n).setWidth(Utils.dp2pixel(0.5f))
                }
            )
            .append("(${userRepo.userInfo!!.name})")
        // Uses the same test as the text above, so the top-up link is visible exactly when the red
        // shortfall text is shown.
        binding.goBalance.showIf(totalBalance < price)
    }

    /**
     * Updates the price and balance from server pricing data and then refreshes the purchase
     * button. Unlike setPrice, it sets the promotion and VIP prices on the price view.
     */
    fun update(
        data: Pricing?, checkedItemCount: Int, price: Int, promotionPrice: Int, vipPrice: Int,
        purchasingUri: Uri?, onDownload: Function0<Unit>
    ) {
        binding.purchaseButton.apply {
            this.purchasingUri = purchasingUri
        }
        // A null Pricing counts as 0 deposit and 0 coupon, so any positive promotion price reads
        // as a shortfall.
        val totalBalance = (data?.balance ?: 0) + (data?.coupon ?: 0)

        binding.totalPrice.apply {
            priceTitle = Res.getString(R.string.purchase_list_total_price)
            priceOriginal = price
            this.promotionPrice = promotionPrice
            this.vipPrice = vipPrice
            vipDiscount = data?.vip_discount
            textPrimaryColorInt =
                if (promotionPrice == 0) getThemedColor(R.attr.gray_a6a6a6) else getThemedColor(R.attr.gray_black_333333)
            strikeTextColorInt = getThemedColor(R.attr.gray_a6a6a6)
            strikeThroughColorInt = getThemedColor(R.attr.gray_a6a6a6)
            textSizeDp = 12f
            strikeThroughTextSizeDp = 12f
            textStyle = Typeface.DEFAULT_BOLD
        }.apply()

        // Compares against promotionPrice, not price: with balance 100, coupon 50, price 300 and
        // promotionPrice 120, 150 ≥ 120 picks the grey text.
        binding.balance.text = if (totalBalance < promotionPrice) RichText()
            .appendWithSpans(
                R.string.purchase_list_balance_not_enough,
                ThemedForegroundColorSpan(R.color.red_n)
            )
            .append(' ')
            .appendIcon(IconFontSpan(R.drawable.v_chinese_yuan).color(R.color.red_n).setDrawOnCenter(true))
            .appendWithSpans(
                Utils.formatPrice(data?.balance ?: 0),
                ThemedForegroundColorSpan(R.color.red_n)
            )
            .append(" + ")
            .appendIcon(
                IconFontSpan(R.drawable.v_coupon).color(R.color.red_n).setDrawOnCenter(true).paddingRightRatio(0.22f)
            )
            .appendWithSpans(
                Utils.formatPrice(data?.coupon ?: 0),
                ThemedForegroundColorSpan(R.color.red_n)
            )
            .append("(${userRepo.userInfo!!.name})")
        else RichText()
            .append(R.string.purchase_list_balance)
            .append(' ')
            .appendIcon(IconFontSpan(R.drawable.v_chinese_yuan).colorInt(getThemedColor(R.attr.gray_a6a6a6)).setDrawOnCenter(true))
            .apply {
                append(Utils.formatPrice(data?.balance ?: 0))
            }
            .append(" + ")
            .appendIcon(
                IconFontSpan(R.drawable.v_coupon).colorInt(getThemedColor(R.attr.gray_a6a6a6)).setDrawOnCenter(true).paddingRightRatio(0.22f)
                    .apply {
                        // In the final-list stage the coupon icon is struck through as well as the
                        // coupon amount below.
                        if (works?.inActiveStageFinalList() == true) {
                            addStrikeThrough(R.color.red_n, Utils.dp2pixel(0.5f))
                        }
                    }
            )
            .appendWithSpans(
                Utils.formatPrice(data?.coupon ?: 0),
                works?.takeIf { it.inActiveStageFinalList() }?.run {
                    ColorStrikeThroughSpan(R.color.red_n).setWidth(Utils.dp2pixel(0.5f))
                }
            )
            .append("(${userRepo.userInfo!!.name})")
        binding.goBalance.showIf(totalBalance < promotionPrice)
        // The button status is refreshed only when works is already set; assigning works
        // afterwards does not re-run this.
        if (works != null) {
            binding.purchaseButton.updateStatusByColumn(
                checkedItemCount, price, promotionPrice, totalBalance, works!!
            )
            // In the final-list stage the pay panel is forced on by deposit alone, without the
            // coupon: balance 100, coupon 200, promotionPrice 250 gives a total of 300 (no
            // shortfall text) but 100 < 250 forces the panel.
            works!!.takeIf { it.inActiveStageFinalList() }?.let {
                binding.purchaseButton.forceShowPayPanel =
                    (data?.balance ?: 0) < promotionPrice
            }
        }
        // Stored last; onPurchasingFinished calls whatever callback the most recent update left
        // here.
        startDownload = onDownload
    }

    /**
     * Unpacks a PriceInfo into the full update call, leaving the pricing data and the three prices
     * grouped together.
     */
    fun update(priceInfo: PriceInfo, checkedItemCount: Int, purchasingUri: Uri?, onDownload: Function0<Unit>) {
        update(
            priceInfo.data,
            checkedItemCount,
            priceInfo.price,
            priceInfo.promotionPrice,
            priceInfo.vipPrice,
            purchasingUri,
            onDownload
        )
    }

    /**
     * Holds the Pricing data and the three price figures that the unpacking update overload passes
     * through.
     */
    data class PriceInfo(
        val data: Pricing?,
        val price: Int,
        val promotionPrice: Int,
        val vipPrice: Int
    )
}
