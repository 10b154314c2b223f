/*
 * Shows a works price row from ProfilePriceEntity in a MultiType list. When a price is set, the
 * holder shows PriceDiscountVipView, fills in the original, promotion and VIP prices with fixed
 * styling, and calls apply on it. Otherwise it hides the price and shows a bottom spacer. The
 * bottom divider follows the entity flag but is hidden for VIP users whenever vipPrice is above
 * zero. Through Dividerable, the holder also reports that no list divider should be added.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.legacy.widget.Space
import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.profile.ProfilePriceEntity
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.view.PriceDiscountVipView
import com.drakeet.multitype.ItemViewBinder

class WorksPriceViewBinder : ItemViewBinder<ProfilePriceEntity, WorksPriceViewBinder.WorksPriceViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        inflater.inflate(R.layout.view_profile_price, parent, false).let {
            WorksPriceViewHolder(it).apply { bindView<View>(R.layout.view_profile_price) }
        }

    override fun onBindViewHolder(holder: WorksPriceViewHolder, item: ProfilePriceEntity) {
        holder.bindWorksPriceData(item)
    }

    inner class WorksPriceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Dividerable {
        private val price: PriceDiscountVipView by bindView(R.id.real_price)
        private val bottomSpace: Space by bindView(R.id.bottom_space)
        private val bottomDivider: View by bindView(R.id.bottom_divider)

        fun bindWorksPriceData(t: ProfilePriceEntity) {
            // Both branches set the visibility of price and bottomSpace, so a recycled row never
            // shows both of them or neither.
            if (t.hasSetPrice) {
                price.visible()
                bottomSpace.gone()
                price.priceOriginal = t.originalPrice
                price.promotionPrice = t.promotionPrice
                price.vipPrice = t.vipPrice
                price.vipDiscount = t.vipDiscount
                // Text sizes and colours are fixed here rather than taken from the entity, and
                // night mode is turned off for this view.
                price.textSizeDp = 16f
                price.strikeThroughTextSizeDp = 13f
                price.strikeThroughColor = R.color.blk_40
                price.enableNightMode = false
                price.textPrimaryColors = R.color.green_110
                // Only the struck-through original price is asked for when the works is
                // VIP-readable and the user is a VIP; with vipCanRead true but isVip false, this
                // is false.
                price.originPriceWithStrikeOnly = if (t.vipCanRead && userRepo.userInfo.isVip) true else false
                // Called after every property above has been assigned.
                price.apply()
            } else {
                ViewUtils.gone(price)
                bottomSpace.visible()
            }

            // showIf sets the divider from showDivider first; the check below can only hide it.
            // For example, a VIP user with vipPrice 5 gets no divider even when showDivider is
            // true.
            bottomDivider.showIf(t.showDivider)
            if (userRepo.userInfo.isVip && t.vipPrice > 0) {
                bottomDivider.gone()
            }
        }

        /**
         * Always false; the row draws its own bottomDivider instead.
         */
        override fun shouldAddDivider(): Boolean {
            return false
        }
    }
}
