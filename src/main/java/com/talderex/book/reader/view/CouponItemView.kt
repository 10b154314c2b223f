package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.entity.Coupon
import com.talderex.book.reader.util.Utils

/**
 * A coupon of the coupon list: the coupon's frame and details as [CouponView] draws them, with
 * the list's spacing around it.
 */
class CouponItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    private val couponView = CouponView(context)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val margin = Utils.dp2pixel(8f)
        addView(couponView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, margin, 0, 0)
        })
    }

    fun bindData(coupon: Coupon) {
        couponView.coupon(coupon)
        // An expired coupon can no longer be opened, so it is shown faded.
        alpha = if (coupon.isExpired) 0.5f else 1f
    }
}
