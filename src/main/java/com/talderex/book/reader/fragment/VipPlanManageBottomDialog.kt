/*
 * Bottom sheet that shows an auto-renewing VIP subscription's end date, next charge date, amount
 * and payment channel, with a cancel action for WeChat Pay plans. Callers must pass the
 * subscription to bind before the view is created. onCreateDialogContentView inflates and stores
 * the binding, and onViewCreated then fills it from the stored subscription.
 */
package com.talderex.book.reader.fragment

import android.view.LayoutInflater
import android.view.View
import com.talderex.book.reader.databinding.FragVipRenewManageBinding
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.viewmodel.VipProfile

class VipPlanManageBottomDialog : BaseBottomSheetDialogFragment() {

    /**
     * Set only by bind. If it is still null at onViewCreated, the sheet is left unfilled.
     */
    private var vipSubscription: VipProfile.VipSubscription? = null
    private var binding: FragVipRenewManageBinding? = null

    override fun onCreateDialogContentView(): View {
        val b = FragVipRenewManageBinding.inflate(LayoutInflater.from(context)).apply {
            close.setOnClickListener { dismissAllowingStateLoss() }
        }
        binding = b

        return b.root
    }

    /**
     * Returns this so the call can be chained onto construction before the dialog is shown.
     */
    fun bind(data: VipProfile.VipSubscription): VipPlanManageBottomDialog {
        vipSubscription = data
        return this
    }

    @Suppress("LongMethod")
    override fun onViewCreated() {
        super.onViewCreated()
        vipSubscription?.let { vip ->
            binding?.apply {
                // The end date and the next charge date both come from renew_time.
                endTime.text = DateUtils.formatDate(vip.renew_time)
                nextTime.text = DateUtils.formatDate(vip.renew_time)
                nextAmount.text = Utils.formatPriceWithSymbol(vip.price)

                // Apple Pay plans get iOS-specific channel, label and hint texts. Every other plan
                // gets the WeChat texts.
                this.paymentMethod.text = if (vip.isApplePay()) "iOS" else "微信支付"
                this.method.text = if (vip.isApplePay()) {
                    "连续包月购买渠道"
                } else {
                    "默认支付方式"
                }
                this.manageHint.text = if (vip.isApplePay()) {
                    "如需管理自动续费，请到 iOS 设备进行进一步操作"
                } else {
                    "微信扣费可能存在延迟，具体扣费时间以实际为准"
                }
                cancelAction.showIf(vip.isWechatPay())
                cancelAction?.setOnClickListener {
                    // The cancel request runs off the main thread. The toast and the
                    // VipStatusChange event are posted on the UI thread after it returns.
                    doAsync {
                        userRepo.cancelVipSubscription()
                        uiThread {
                            ToastUtils.showToast("你已取消连续包月")
                            EventBusUtils.post(VipStatusChange)
                        }
                    }
                }
            }
        }
    }
}
