/*
 * Shows one coupon's type name, memo and expiry line inside a frame that inflates its layout in
 * each constructor. setCouponInfo, also reached through coupon(), fills the three text views. For
 * an unavailable coupon it grays out the name and memo. It keeps their first colors so that a
 * later available coupon on the same view gets them back.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewCouponInfoBinding
import com.talderex.book.reader.entity.Coupon
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.ViewUtils

/**
 * 优惠券信息视图.
 */
open class CouponInfoView : FrameLayout {

    val binding: ViewCouponInfoBinding

    val mCouponName: TextView by lazy { binding.couponName }
    val mCouponMemo: TextView by lazy { binding.couponMemo }
    val mCouponValidDate: TextView by lazy { binding.couponValidDate }

    private var mCoupon: Coupon? = null

    /**
     * Original name and memo colors, captured once just before the first gray-out. They stay null
     * until then, so restoring does nothing on a view that was never grayed.
     */
    private var mNameColors: ColorStateList? = null
    private var mMemoColors: ColorStateList? = null

    constructor(context: Context) : super(context) {
        binding = ViewCouponInfoBinding.inflate(inflator(), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewCouponInfoBinding.inflate(inflator(), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        binding = ViewCouponInfoBinding.inflate(inflator(), this, true)
    }

    fun coupon(coupon: Coupon?) {
        setCouponInfo(coupon)
    }

    open fun setCouponInfo(coupon: Coupon?) {
        mCoupon = coupon

        if (StringUtils.isEmpty(mCoupon!!.typeName)) {
            mCouponName.setText(R.string.coupon_common_name)
        } else {
            mCouponName.text = mCoupon!!.typeName
        }

        ViewUtils.showTextIfNotEmpty(mCouponMemo, mCoupon!!.memo)

        if (mCoupon == null) return

        // A coupon with no time limit shows the long-lived text. Otherwise the line reads the
        // available-till label, a space, then the formatted expire time.
        if (mCoupon!!.isNoTimeLimited) {
            mCouponValidDate.setText(R.string.coupon_long_live)
        } else {
            mCouponValidDate.text = RichText()
                .append(R.string.coupon_available_till)
                .append(' ')
                .append(DateUtils.formatDateTime(mCoupon!!.expireTime))
        }

        // Colors are saved only while mNameColors is null, so a second unavailable coupon does not
        // record the gray as the original color.
        if (!mCoupon!!.isAvailable) {
            if (mNameColors == null) {
                mNameColors = mCouponName.textColors
                mMemoColors = mCouponMemo.textColors
            }
            changeTheme(mCouponName, mCouponMemo)
        } else {
            mNameColors?.let { mCouponName.setTextColor(it) }
            mMemoColors?.let { mCouponMemo.setTextColor(it) }
        }
    }

    /**
     * Sets each given view to the theme's gray, resolved from the attribute against this view's
     * context.
     */
    private fun changeTheme(vararg views: TextView) {
        for (tv in views) {
            tv.setTextColor(Res.getThemeColor(context, R.attr.gray_a6a6a6))
        }
    }

    companion object {
        private const val TAG = "CouponInfoView"
    }
}
