/*
 * Shows the current user's membership subscription in a bottom sheet: expiry date, next renewal
 * date, price and payment channel, all read from userRepo's user info. onCreateDialogContentView
 * inflates the layout and caches the text views, and onViewCreated then fills them, so the lookups
 * must run first or every view stays null and nothing is set. Method code 0 switches the sheet to
 * an iOS variant with a different method title, description and bottom margin.
 */
package com.talderex.book.reader.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Utils
import org.jetbrains.anko.dip

class MemberShipManagerBottomFragment: BaseBottomSheetDialogFragment() {

    private var tvDate: TextView? = null
    private var tvPrice: TextView? = null
    private var tvMethod: TextView? = null
    private var tvExpireDate: TextView? = null
    private var btnDeleteContact: TextView? = null
    private var tvMethodTitle: TextView? = null
    private var tvDesc: TextView? = null

    override fun onCreateDialogContentView(): View {
        val v = LayoutInflater.from(context).inflate(R.layout.frag_bottom_member_ship_manager, null)
        v.findViewById<View>(R.id.iv_cancel)?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        tvDate = v.findViewById(R.id.tv_renew_date)
        tvPrice = v.findViewById(R.id.tv_renew_price)
        tvMethod = v.findViewById(R.id.tv_renew_method)
        tvExpireDate = v.findViewById(R.id.tv_expire_date)
        btnDeleteContact = v.findViewById(R.id.btn_delete_contract)
        tvMethodTitle = v.findViewById(R.id.tv_renew_method_title)
        tvDesc = v.findViewById(R.id.tv_desc)
        return v
    }

    override fun onViewCreated() {
        super.onViewCreated()
        tvExpireDate?.text = DateUtils.formatDate(userRepo.getUserInfo().vip_end_time)
        tvDate?.text = DateUtils.formatDate(userRepo.getUserInfo().vip_subscription?.renew_time)
        // A missing subscription or price is formatted as 0 rather than left blank.
        tvPrice?.text = Utils.formatPrice(userRepo.getUserInfo().vip_subscription?.price ?: 0)
        // Codes 0, 1 and 2 map to channel labels; a null subscription or any other code shows an
        // empty string.
        tvMethod?.text = when (userRepo.getUserInfo().vip_subscription?.method) {
            0 -> "iOS"
            1 -> "微信支付"
            2 -> "支付宝支付"
            else -> ""
        }
        // With no subscription the method is null, and null != 0 is true, so the contract button
        // gets the visible case just as for codes 1 and 2.
        btnDeleteContact?.showIf(userRepo.getUserInfo().vip_subscription?.method != 0)

        tvMethodTitle?.text = if (userRepo.getUserInfo().vip_subscription?.method == 0) {
            "连续包月购买渠道"
        } else {
            "默认支付方式"
        }
        tvDesc?.apply {
            // The cast assumes the description sits directly in a ConstraintLayout, and it throws
            // if the layout places it elsewhere.
            val lp = layoutParams as ConstraintLayout.LayoutParams
            text = if (userRepo.getUserInfo().vip_subscription?.method == 0) {
                // dip converts 10 dp to pixels for the current screen density.
                lp.bottomMargin = context.dip(10)
                "如需管理自动续费，请到 iOS 设备进行进一步操作"
            } else {
                lp.bottomMargin = context.dip(0)
                "微信扣费可能存在延迟，具体扣费时间以实际为准"
            }
            // The margin is set on the params object, so the params are assigned back for the view
            // to apply the new margin.
            layoutParams = lp
        }
    }
}
