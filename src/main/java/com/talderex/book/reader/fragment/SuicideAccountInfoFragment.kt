/*
 * Shows a summary of the signed-in account: avatar, name, masked phone, balances, membership and
 * purchase count. The Done button opens SuicideReasonFragment as an activity. The data loads once
 * in onViewCreated on a background thread and is bound on the UI thread, and each info row is
 * shown only when its value is non-zero.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.databinding.FragUserSuicideInfoBinding
import com.talderex.book.reader.extension.appendSmallPipe
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.maskPhoneNum
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.viewBinding
import com.talderex.book.reader.repo.MineRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils

class SuicideAccountInfoFragment : BaseFragment(R.layout.frag_user_suicide_info) {
    val binding: FragUserSuicideInfoBinding by viewBinding(FragUserSuicideInfoBinding::bind)

    /**
     * Applied at construction, so the page ignores force-dark and draws under a transparent status
     * bar.
     */
    init {
        disableForceDark()
        transparentStatusBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData(binding)
        (activity as? BaseActivity)?.setSystemNavigationBarColor(
            getThemedColor(
                R.attr.background_page
            )
        )
        binding.done.setOnClickListener {
            SuicideReasonFragment().showAsActivity(this@SuicideAccountInfoFragment)
        }
    }

    private fun loadData(binding: FragUserSuicideInfoBinding) {
        // Both repository calls run off the main thread, and their results are combined in the
        // uiThread block.
        doAsync {
            val userInfo = userRepo.getUserInfo()
            val statistics = MineRepo.get()
            uiThread {
                binding.avatar.displayAvatar(userInfo.avatar)
                binding.nickname.text = userInfo.name
                // The phone row is hidden when there is no bound phone.
                val notNullOrBlankPhone = !userInfo.bound_phone.isNullOrBlank()
                binding.phone.showIf(notNullOrBlankPhone)
                binding.phone.text = "手机号：${userInfo.bound_phone?.maskPhoneNum()}"

                // Joins the two balances on one line with a small pipe between them.
                binding.info1.text = RichText()
                    .append("豆币：${Utils.formatPrice(statistics.ios_balance)}")
                    .appendSmallPipe()
                    .append("人民币：${Utils.formatPrice(userInfo.balanceFromDeposit)}")
                binding.info2.text = "余额：${Utils.formatPrice(userInfo.coupon_balance)}"
                binding.info3.text = if (userInfo.isVip) {
                    "会员有效期至 ${DateUtils.formatDateWithSpace(userInfo.vip_end_time)}"
                } else {
                    "会员已过期"
                }
                binding.info4.text = "${userInfo.purchasedCount}部"

                // Each row is visible only when its value is positive. Row 1 appears if either
                // balance is positive, for example ios_balance 0 and balanceFromDeposit 5 shows
                // it.
                binding.root1.showIf(statistics.ios_balance > 0 || userInfo.balanceFromDeposit > 0)
                binding.root2.showIf(userInfo.coupon_balance > 0)
                binding.root3.showIf(userInfo.isVip)
                binding.root4.showIf(userInfo.purchasedCount > 0)
            }
        }
    }
}
