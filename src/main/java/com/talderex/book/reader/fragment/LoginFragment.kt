package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.FragLoginNewBinding
import com.talderex.book.reader.event.ArkEvent
import com.talderex.book.reader.extension.FragmentViewBindingProperty
import com.talderex.book.reader.helper.tracking.AccountEventTracker
import com.talderex.book.reader.manager.ArkAccountManager
import com.talderex.book.reader.repo.AgreementRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The login page: a phone number gets a code by SMS ([PhoneNumberCaptchaFragment]) that signs the
 * user in, or a third party does; "try" signs this device in without an account. Every way needs
 * the privacy agreement checked first.
 */
class LoginFragment : LoginFragment_(R.layout.frag_login_new) {

    val binding: FragLoginNewBinding by FragmentViewBindingProperty<Fragment, FragLoginNewBinding> {
        LoginFragmentSpecialInlinedViewBindingFragmentDefaultClosure()(it) as FragLoginNewBinding
    }

    private var districtNumber = DEFAULT_DISTRICT_NUMBER

    /** A login that moves an account elsewhere ends with its own message, not the login toast. */
    private var showToast = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.btn_login_or_register)
        setHasOptionsMenu(true)
        // The shared helper takes this page's targets now that the arguments are injected.
        mLoginHelper.setForceBindPhone(forceBindPhone)

        binding.tvDistrictNumber.text = districtNumber
        binding.userPrivacyTextCaptcha.text = RichText.linkify(R.string.text_user_privacy)
        binding.privacyCheckboxCaptcha.isChecked = AgreementRepo.isPrivacyAgreementChecked()
        binding.etPhoneNumber.setOnEditorActionListener(
            LoginFragmentInlinedSamIAndroidWidgetTextViewOnEditorActionListenerClosure0 { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    fetchCaptcha()
                    true
                } else false
            })
        binding.btnGetCaptcha.setOnClickListener { fetchCaptcha() }
        binding.widgetThirdPartyLogin.onLoginClick = {
            AccountEventTracker.track("login", it)
            checkPrivacyChecked()
        }
    }

    private fun checkPrivacyChecked(): Boolean {
        val checked = binding.privacyCheckboxCaptcha.isChecked
        if (checked) {
            AgreementRepo.agreementAccepted()
        } else {
            ToastUtils.showToast(getString(R.string.login_accept_privacy))
        }
        return checked
    }

    /** Sends a login code to the number entered; the code page signs in with what the user types. */
    private fun fetchCaptcha() {
        val phoneNumber = binding.etPhoneNumber.text?.toString().orEmpty()
        if (phoneNumber.isBlank() || (districtNumber == DEFAULT_DISTRICT_NUMBER && phoneNumber.length != 11)) {
            ToastUtils.showToastImmediately(getString(R.string.error_phone_number), false)
            return
        }
        if (!checkPrivacyChecked()) return
        AccountEventTracker.track("login", "phone")
        PhoneNumberCaptchaFragment(districtNumber, phoneNumber, object : PhoneNumberCaptchaFragment.PhoneCodeCallBack {
            override fun getVerifyCode(ticket: String, randStr: String): ArkAccountManager.VerifyCode =
                ArkAccountManager.getPhoneLoginVerifyCode(phoneNumber, districtNumber, ticket, randStr)

            override fun setVerifyCode(code: String, call: (Boolean) -> Unit) {
                mLoginHelper.verifyPhoneLoginCode(districtNumber, phoneNumber, code, { call(true) }, { call(false) })
            }

            override fun loading(show: Boolean) {
                if (show) showLoadingBird(false) else dismissLoadingBird()
            }
        }).showAsActivity(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.login, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_login_try) {
            // Browsing first: this device signs in without an account (only without a token yet).
            if (!userRepo.hasAccessToken() && checkPrivacyChecked()) {
                AccountEventTracker.track("login", "device_id")
                mLoginHelper.loginWithDevice()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The menu's action view takes the toolbar's tap: here it reads and does what the item does.
        menu.findItem(R.id.action_login_try)?.let { item ->
            (item.actionView as? TextView)?.apply { text = item.title; setOnClickListener { onOptionsItemSelected(item) } }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ArkAccountManager.Transfer) {
        showToast = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: ArkEvent) {
        if (event == ArkEvent.LOGIN_COMPLETED && showToast && userRepo.isNormalUser()) {
            ToastUtils.showToast(getString(R.string.login_success))
        }
        super.onEventMainThread(event)
    }

    companion object {
        private const val DEFAULT_DISTRICT_NUMBER = "+86"
    }
}
