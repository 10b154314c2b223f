/*
 * Renders the header row of the coupon list: the number of available coupons, plus a manual link
 * that opens CouponManualFragment as an activity. onCreateViewHolder inflates the header layout
 * into a CouponListHeaderViewHolder, and onBindViewHolder sends each CouponAvailableInfo to
 * bindCouponInfoData. Unlike the footer, the text and click handler are set on every bind,
 * whatever the count. The row opts out of dividers through Dividerable.
 */
package com.talderex.book.reader.viewbinder

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.fragment.CouponManualFragment
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.span.ThemedForegroundColorSpan
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder

class CouponListHeaderViewBinder : ItemViewBinder<CouponListHeaderViewBinder.CouponAvailableInfo, CouponListHeaderViewBinder.CouponListHeaderViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CouponListHeaderViewHolder {
        val root = inflater.inflate(R.layout.view_coupon_list_header, parent, false)
        return CouponListHeaderViewHolder(root).apply {
            bindView<View>(R.layout.view_coupon_list_header)
        }
    }

    override fun onBindViewHolder(holder: CouponListHeaderViewHolder, item: CouponAvailableInfo) {
        holder.bindCouponInfoData(item)
    }


    /**
     * The count defaults to 0, and a 0 is still shown as a number.
     */
    class CouponAvailableInfo(val availableCount: Int = 0)

    inner class CouponListHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Dividerable {

        private val availableCouponCount: TextView by bindView(R.id.available_coupon_count)
        private val couponTips: TextView by bindView(R.id.coupon_manual)

        fun bindCouponInfoData(t: CouponAvailableInfo) {
            // For a count of 5, this builds the coupon_available_number string, a space, then "5"
            // in bold with the themed blue color, a space, then the coupon_quantity string. Only
            // the number carries the spans.
            availableCouponCount.text = RichText()
                    .append(R.string.coupon_available_number).append(' ')
                    .appendWithSpans(t.availableCount.toString(), StyleSpan(Typeface.BOLD), ThemedForegroundColorSpan(R.array.blue_n_arr))
                    .append(' ').append(R.string.coupon_quantity)

            // The manual label gets the same 1.4-ratio arrow icon as the footer's link.
            couponTips.text = RichText()
                    .append(R.string.coupon_manual)
                    .appendIcon(IconFontSpan(R.drawable.v_arrow_right).ratio(1.4f))

            // Setting the listener on each bind replaces the earlier one, so a recycled holder
            // keeps a single handler.
            couponTips.setOnClickListener {
                CouponManualFragment().showAsActivity(this@CouponListHeaderViewHolder)
            }
        }

        /**
         * Returning false keeps divider decoration off this header row.
         */
        override fun shouldAddDivider(): Boolean {
            return false
        }
    }
}
