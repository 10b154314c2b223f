/*
 * Shows coupons as code-built rows without dividers and opens a coupon's link when its row is
 * tapped, as long as the coupon has not expired.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.Coupon
import com.talderex.book.reader.view.CouponItemView
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder

class CouponItemViewBinder : ItemViewBinder<Coupon, CouponItemViewBinder.CouponItemViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CouponItemViewHolder {
        return CouponItemViewHolder(CouponItemView(parent.context))
    }

    override fun onBindViewHolder(holder: CouponItemViewHolder, t: Coupon) {
        holder.bindCouponData(t)
    }

    inner class CouponItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Dividerable {

        override fun shouldAddDivider(): Boolean {
            return false
        }

        fun bindCouponData(t: Coupon) {
            // The cast holds for every holder made by this binder, since each one wraps a
            // CouponItemView.
            itemView.let {
                (it as CouponItemView).bindData(t)
                // Expiry is checked at tap time against the coupon bound to this row; tapping an
                // expired coupon does nothing.
                it.setOnClickListener { _ ->
                    if (!t.isExpired) {
                        // The page helper is built from the row view itself and opens the coupon's
                        // url.
                        PageOpenHelper.from(it).open(t.url)
                    }
                }
            }
        }
    }
}
