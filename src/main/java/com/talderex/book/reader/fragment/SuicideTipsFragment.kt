/*
 * Runs the first step of the suicide flow, where the user has to accept the linked terms before
 * going on. Tapping done either proceeds at once or shows a confirm dialog that ticks the box and
 * then proceeds. Proceeding reads the user info and the MineRepo entity inside doAsync. It then
 * switches to uiThread to pick the next screen: the account-info screen if anything is left on the
 * account, otherwise the reason screen.
 */
package com.talderex.book.reader.fragment

import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.databinding.FragUserSuicideTipsBinding
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.viewBinding
import com.talderex.book.reader.repo.MineRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.RichText

class SuicideTipsFragment : BaseFragment(R.layout.frag_user_suicide_tips) {
    val binding: FragUserSuicideTipsBinding by viewBinding(FragUserSuicideTipsBinding::bind)

    /**
     * These run in init, at construction time, so they come before onViewCreated.
     */
    init {
        disableForceDark()
        transparentStatusBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both branches end in checkInfo with the checkbox ticked, because the dialog's positive
        // click ticks the box before it calls checkInfo.
        binding.done.setOnClickListener {
            if (binding.checkbox.isChecked) {
                checkInfo()
            } else {
                SuicideCheckDialog().apply {
                    onPositiveClick = {
                        this@SuicideTipsFragment.binding.checkbox.isChecked = true
                        this@SuicideTipsFragment.checkInfo()
                    }
                }.show(this@SuicideTipsFragment)
            }
        }
        // Without a link movement method, the link span set on suicideTerms below would not
        // respond to taps.
        binding.suicideTerms.movementMethod = LinkMovementMethod.getInstance()
        (activity as? BaseActivity)?.setSystemNavigationBarColor(getThemedColor(R.attr.background_page))
        binding.suicideTerms.text = RichText()
            .append("我已阅读并同意")
            .appendLink("《豆瓣阅读账户注销须知》", Uri.parse("https://read.talderex.com/about/suicide"))
    }

    /**
     * The values are only compared and acted on inside uiThread, where the screen change happens.
     */
    private fun checkInfo() {
        doAsync {
            val userInfo = userRepo.userInfo

            val mineEntity = MineRepo.get()

            uiThread {
                // Any remaining purchases, balance, VIP or coupons must be reviewed before the reason step
                val hasPurchase = arrayOf(
                    mineEntity.purchasedCount > 0,
                    mineEntity.ios_balance > 0,
                    userInfo.balanceFromDeposit > 0,
                    userInfo.isVip,
                    userInfo.getAvailableCouponCount() > 0
                ).any { it }
                // Any single true entry is enough; for example, a user with no purchases or
                // balance but one available coupon still goes to SuicideAccountInfoFragment.
                if (hasPurchase) {
                    SuicideAccountInfoFragment().showAsActivity(this@SuicideTipsFragment)
                } else {
                    SuicideReasonFragment().showAsActivity(this@SuicideTipsFragment)
                }
            }
        }
    }
}
