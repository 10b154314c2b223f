/*
 * Shows or hides a work's VIP reading and discount block in the profile list. onCreateViewHolder
 * inflates the row, and each bind reads the works object from VipViewEntity to decide visibility.
 * When the block is shown, the holder passes the discount, the VIP flags and the limited-read end
 * time to the VipView. Through Dividerable, the holder also reports that no divider follows the
 * row.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.view.item.VipView
import com.drakeet.multitype.ItemViewBinder

class WorksVipViewBinder : ItemViewBinder<VipViewEntity, WorksVipViewBinder.VipViewHolder>() {
    override fun onBindViewHolder(holder: VipViewHolder, item: VipViewEntity) {
        holder.bindWorksPriceData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VipViewHolder {
        val view = inflater.inflate(R.layout.view_work_profile_vip_view_binder, parent, false)
        return VipViewHolder(view)
    }

    inner class VipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Dividerable {
        fun bindWorksPriceData(entity: VipViewEntity) {
            // The view is looked up on every bind instead of being cached in the holder.
            val vipView = itemView.findViewById<VipView>(R.id.works_profile_vip_view)
            with(entity.works) {
                // The view is hidden only when all three checks are false, so any single true
                // value keeps it visible.
                if (!isVipCanRead &&
                        !shouldShowVipDiscounted() &&
                        !isLimitedVipCanReadValid) {
                    gone(vipView)
                } else {
                    visible(vipView)
                    vipView.vipDiscount = this.vipDiscount
                    vipView.bindData(
                            VipView. Style.STYLE_PROFILE,
                            false,
                            VipView.BookType.EBOOK,
                            isVipCanRead,
                            shouldShowVipDiscounted(),
                            limitedVipCanReadEndTime())
                    // Analysis data is keyed by the work's id converted to a string.
                    vipView?.bindAnalysisData(this.id.toString())
                }
            }
        }

        /**
         * Always false, so a divider is never added after this row.
         */
        override fun shouldAddDivider(): Boolean {
            return false
        }
    }
}
