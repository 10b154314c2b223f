/*
 * Decides how a start proceeds. If the privacy agreement is already accepted, the splash view
 * shows at once. Otherwise a privacy dialog comes first: accepting stores the choice, starts the
 * SDKs that wait on it and shows the splash, while refusing opens home in read-only mode and
 * closes this screen. The splash view ends through two callbacks: when its ad finishes, home is
 * opened; on a click, this activity just finishes.
 */
package com.talderex.book.reader.activity

import android.os.Bundle
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ActSplashBinding
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.fragment.PrivacyDialogFragment
import com.talderex.book.reader.fragment.TxLoginReady
import com.talderex.book.reader.helper.BootHelper
import com.talderex.book.reader.repo.AgreementRepo
import com.talderex.frodo.baseproject.account.AliyunPhoneNumberAuthHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The first screen of a start: asks a new user to accept the privacy agreement (start-up work
 * that needs it waits until then), shows the splash, then opens home.
 */
class SplashActivity : BaseActivity() {

    private lateinit var binding: ActSplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActSplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideActionBarWithoutAnimation()
        transparentStatus(true)

        if (AgreementRepo.isPrivacyAgreementAccepted()) {
            showSplash()
        } else {
            PrivacyDialogFragment().apply {
                firstOpen = true
                onPositiveClick = {
                    AgreementRepo.setPrivacyAgreementAccepted(true)
                    BootHelper.initPrivacyRelatedSdk()
                    showSplash()
                }
                onNegativeClick = {
                    HomeActivity.showHomeEnsuringLogin(PageOpenHelper.from(this@SplashActivity), enterReadonlyMode = true)
                    finish()
                }
            }.show(this)
        }
    }

    override fun shouldBeConsideredAsAPage(): Boolean = false

    private fun showSplash() {
        binding.splashView.onAdFinish = { openHome() }
        binding.splashView.onClickFinish = { finish() }
        binding.splashView.display()
    }

    private fun openHome() {
        // Keeps home from being opened once this screen is already closing, e.g. after a click has
        // finished it.
        if (isFinishing) return
        // Both the callback and the next line finish this screen, so it closes whether or not home
        // calls back.
        HomeActivity.showHomeForSplashIfNeeded(PageOpenHelper.from(this)) { finish() }
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ready(data: TxLoginReady) {
        EventBusUtils.removeEvent(data)
        AliyunPhoneNumberAuthHelper.accelerateLoginPage(this) { }
    }
}
