/*
 * Shows a work's price block and hides itself entirely for original works. Setting works hands the
 * entity to data binding and then adjusts what the binding does not: the bundle price row, the
 * price typeface and size, and a red-bordered tag. The tag appears only for real-price type 3 and
 * shows the amount saved.
 */
package com.talderex.book.reader.view.profile

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewProfileHeaderPriceBinding
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils

class ProfileHeaderPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val viewBinding =
        ViewProfileHeaderPriceBinding.inflate(LayoutInflater.from(context), this, true)

    var works: WorksV2? = null
        set(value) {
            field = value
            value ?: return

            viewBinding.works = value
            // isEmpty() == false counts a null bundle list as empty, so the row is hidden unless
            // there is at least one entry.
            viewBinding.bundleItemsPriceInfo.showIf(value.bundleRealPriceInfo()?.isEmpty() == false)

            // The typeface is reset to normal only while a promotion or VIP price is shown;
            // otherwise the layout's typeface stays.
            if (value.showPromotion() || value.showVipPrice()) {
                viewBinding.price.setTypeface(null, Typeface.NORMAL)
            }

            viewBinding.price.setTextSize(12f)

            showIf(!value.isOriginal)

            // real price type 3: direct price cut
            when (value.real_price?.type) {
                3 -> {
                    viewBinding.tagsContainer.apply {
                        // A half-dp border gives a hairline outline.
                        borderWidth = 1.dpF / 2
                        borderColor = Res.getColor(R.color.red_50)
                    }
                    // The saving is the list price minus the real price. For example, 500 and 350
                    // gives 150, formatted by Utils.formatPrice after a plain prefix with bold
                    // digits.
                    val litAmount = value.price - value.realPrice!!.price
                    viewBinding.tag.text = RichText()
                        .append("立减 ")
                        .appendBoldText(Utils.formatPrice(litAmount))
                    viewBinding.tagsContainer.visible()
                }
                else -> viewBinding.tagsContainer.gone()
            }
        }
}
