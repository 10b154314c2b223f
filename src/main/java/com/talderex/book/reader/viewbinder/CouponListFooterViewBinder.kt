/*
 * Renders the footer row of a multi-type RecyclerView coupon list, reporting how many coupons
 * cannot be used. onCreateViewHolder inflates the footer layout into a CouponListFooterViewHolder,
 * and onBindViewHolder passes each CouponUnavailableInfo to that holder. The holder builds rich
 * text with a trailing arrow icon and a click that opens InvalidCouponListFragment as an activity.
 * Through Dividerable, the row asks for no divider.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.fragment.InvalidCouponListFragment
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder

class CouponListFooterViewBinder : ItemViewBinder<CouponListFooterViewBinder.CouponUnavailableInfo, CouponListFooterViewBinder.CouponListFooterViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CouponListFooterViewHolder {
        val root = inflater.inflate(R.layout.view_coupon_list_footer, parent, false)
        return CouponListFooterViewHolder(root).apply {
            bindView<View>(R.layout.view_coupon_list_footer)
        }
    }

    override fun onBindViewHolder(holder: CouponListFooterViewHolder, item: CouponUnavailableInfo) {
        holder.bindCouponListFooterData(item)
    }

    /**
     * The count defaults to 0, which binds as an empty footer that cannot be clicked.
     */
    class CouponUnavailableInfo(val unavailableCount: Int = 0)

    inner class CouponListFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Dividerable {

        /**
         * Resolved through the bindView delegate by the coupon_unavailable_count id inside
         * itemView.
         */
        private val footerInfoView: TextView by bindView(R.id.coupon_unavailable_count)

        fun bindCouponListFooterData(t: CouponUnavailableInfo) {
            // Only a positive count sets the text and the click handler. Zero or a negative count
            // clears them.
            if (t.unavailableCount > 0) {
                // For a count of 3, the string resource is formatted with 3 and followed by the
                // arrow icon at 1.4 ratio.
                footerInfoView.text = RichText()
                        .append(Res.getString(R.string.text_check_unavailable_coupon, t.unavailableCount))
                        .appendIcon(IconFontSpan(R.drawable.v_arrow_right).ratio(1.4f))
                footerInfoView.setOnClickListener {
                    InvalidCouponListFragment().showAsActivity(this@CouponListFooterViewHolder)
                }
            } else {
                // Holders are recycled, so text and a listener from an earlier positive bind would
                // otherwise stay on this row.
                footerInfoView.text = ""
                footerInfoView.setOnClickListener(null)
                // Passing null to setOnClickListener does not reset the clickable flag that an
                // earlier listener turned on, so it is cleared here.
                footerInfoView.isClickable = false
            }
        }

        /**
         * Returning false keeps divider decoration off this footer row.
         */
        override fun shouldAddDivider(): Boolean {
            return false
        }

    }

}
