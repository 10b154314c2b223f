/*
 * Shows one cart entry as a full-width, vertically stacked row with title, price, description and
 * quantity. Each of the three constructors sets the same orientation, size and vertical padding,
 * while the binding property inflates the child layout into the row. Callers then call bindData
 * for each entry; it fills the lazily fetched child views and returns the same view for chaining.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewCartItemBinding
import com.talderex.book.reader.entity.Bill
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.span.ForegroundColorSpan
import com.talderex.book.reader.span.ThemedForegroundColorSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.view.vip.VipDiscountTagView

open class CartItemView : LinearLayout {
    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        ViewUtils.of(this)
            .widthMatchParent()
            .heightWrapContent()
            .verticalPaddingResId(R.dimen.general_subview_vertical_padding_normal)
            .commit()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        orientation = VERTICAL
        ViewUtils.of(this)
            .widthMatchParent()
            .heightWrapContent()
            .verticalPaddingResId(R.dimen.general_subview_vertical_padding_normal)
            .commit()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        ViewUtils.of(this)
            .widthMatchParent()
            .heightWrapContent()
            .verticalPaddingResId(R.dimen.general_subview_vertical_padding_normal)
            .commit()
    }

    /**
     * Each child view is read from binding on first access and kept after that.
     */
    val mTitle: TextView by lazy { binding.title }

    val mTextPrice: TextView by lazy { binding.price }

    val mDescription: TextView by lazy { binding.description }

    val mQuantity: TextView by lazy { binding.quantity }

    val mVipTag: VipDiscountTagView by lazy { binding.vipTag }

    val mPromotionInfo: TextView by lazy { binding.priceInfoTag }

    fun bindData(cartItem: Bill.CartItem): CartItemView {
        mTitle.text = cartItem.title

        // The VIP tag is hidden on every call, and nothing in this method shows it again.
        ViewUtils.gone(mVipTag)
        // The test is strictly greater. With an original price of 30 and a promotion price of 20,
        // the text has two lines: the promotion price in red, then the original price struck
        // through in the theme's secondary colour at two-thirds size. With equal prices, or a
        // promotion above the original, only the plain original price appears.
        val priceHtml: CharSequence = if (cartItem.originalPrice > cartItem.promotionPrice) {
            RichText()
                .appendWithSpans(Utils.formatPrice(cartItem.promotionPrice), ForegroundColorSpan(Res.getColor(R.color.red_n)))
                .append('\n')
                .appendWithSpans(
                    Utils.formatPrice(cartItem.originalPrice),
                    StrikethroughSpan(),
                    ThemedForegroundColorSpan(R.array.reader_theme_secondary_text_color),
                    RelativeSizeSpan(0.67f)
                )
        } else {
            Utils.formatPrice(cartItem.originalPrice)
        }
        mTextPrice.text = priceHtml

        // show description
        ViewUtils.showTextIfNotEmpty(mDescription, cartItem.description)
        // quantity is only shown for item type 10
        ViewUtils.showTextIf(
            cartItem.type == 10,
            mQuantity,
            StringUtils.format("×%d", cartItem.quantity)
        )
        return this
    }

    companion object {
        private const val TAG = "CartItemView"
    }

    /**
     * This is declared last, but Kotlin runs property initializers before any secondary
     * constructor body, so the layout is inflated before orientation and padding are set.
     */
    val binding = ViewCartItemBinding.inflate(inflator, this)
}
