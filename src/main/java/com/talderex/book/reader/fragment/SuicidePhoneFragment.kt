/*
 * Runs the phone verification step before the account action in ArkAccountManager.suicide. When
 * the view is created it requests a code for the stored phone, shows the masked number, and starts
 * a countdown that swaps the resend link for a timer until the server's retry time passes. The
 * captcha listener stores the entered code, and tapping done checks it off the main thread. On
 * success with a reason present, it calls suicide and opens SuicideDoneFragment. The view model
 * keeps phone and reason across view recreation, and the single timer is cancelled when the view
 * is destroyed.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.databinding.FragSuicidePhoneBinding
import com.talderex.book.reader.extension.FragmentViewBindingProperty
import com.talderex.book.reader.extension.aboveKeyBoard
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.maskPhoneNum
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.SuicideReasonFragment.SuicideReason
import com.talderex.book.reader.manager.ArkAccountManager
import com.talderex.book.reader.util.ToastUtils

/**
 * The constructor arguments only seed the view model, so a fragment rebuilt without them still
 * keeps the first values.
 */
class SuicidePhoneFragment(val _phone: String = "", val _data: SuicideReason? = null) : BaseFragment(R.layout.frag_suicide_phone) {

    val binding by FragmentViewBindingProperty { fragment: Fragment -> FragSuicidePhoneBinding.bind(fragment.requireView()) }

    val model: Modle by viewModels()

    /**
     * Holds the last complete captcha input. It stays empty until the input is first completed and
     * keeps its old value when the listener reports null.
     */
    private var code = ""

    private val COUNT_DOWN_ONCE_TIME = 1000L

    /**
     * Only one timer exists at a time: countDown cancels the old one before replacing it, and
     * onDestroyView cancels it so no tick touches a released binding.
     */
    private var countDownTimer: CountDownTimer? = null
    private val DEFAULT_DISTRICT_NUMBER = "+86"

    init {
        disableForceDark()
        transparentStatusBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Seed the view model only once so the values survive view recreation
        if (model.phone == null) {
            model.phone = _phone
            model.reason = _data
        }

        (activity as? BaseActivity)?.setSystemNavigationBarColor(getThemedColor(R.attr.background_page))

        // Keeps the done button 40 above the offset passed in by aboveKeyBoard.
        binding.done.aboveKeyBoard {
            binding.done.params {
                bottomMargin(it + 40)
            }
        }

        binding.done.setOnClickListener {
            // Sends the code as it stands when tapped, which is empty if nothing was completed.
            verifyPhoneCode(binding, code)
        }
        binding.etCaptcha.setInputCompleteListener { _, content ->
            if (content != null) {
                code = content
            }
        }

        binding.tvRecaptcha.setOnClickListener {
            binding.etCaptcha.clean()
            getCode(binding)
        }
        // A number that already contains "+" is masked as is; any other number gets the default
        // prefix followed by a space.
        binding.phone.text = model.phone!!.let {
            "验证码已发送至${
            if (it.contains("+")) it.maskPhoneNum()
            else "$DEFAULT_DISTRICT_NUMBER ${it.maskPhoneNum()}"
            }"
        }
        getCode(binding)
    }

    private fun getCode(binding: FragSuicidePhoneBinding) {
        doAsync {
            // Runs in the background; a null phone or null response skips both the toast and the
            // countdown.
            val verifyCode = model.phone?.let { ArkAccountManager.getBindPhoneCode(it) }
            uiThread {
                if (verifyCode != null) {
                    ToastUtils.showToast("验证码已发送")
                    countDown(verifyCode)
                }
            }
        }
    }

    private fun verifyPhoneCode(binding: FragSuicidePhoneBinding, code: String) {
        doAsync {
            val verify = model.phone?.let { ArkAccountManager.verifyBindPhone(it, code) }
            // Only an explicit true passes, so a null result is treated as a failure.
            if (verify?.verified == true) {
                if (model.reason != null) {
                    // If reason is null, a successful check does nothing further.
                    model.reason!!.let { ArkAccountManager.suicide(it.reason, it.other_reason) }
                    uiThread {
                        SuicideDoneFragment().showAsActivity(this@SuicidePhoneFragment)
                    }
                }
            } else {
                uiThread {
                    ToastUtils.showToast("身份验证失败")
                }
            }
        }
    }

    override fun onDestroyView() {
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    private fun countDown(data: ArkAccountManager.VerifyCode) {
        countDownTimer?.cancel()
        // The duration is retry_after seconds in milliseconds, so a retry_after of 60 gives 60000
        // ms with a tick every second.
        countDownTimer = object : CountDownTimer(data.retry_after * 1000L, COUNT_DOWN_ONCE_TIME) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvRecaptcha.gone()
                binding.llRecaptcha.visible()
                // Integer division rounds down, so 59400 ms remaining shows as "59s".
                binding.tvRecaptchaTime.text = "${(millisUntilFinished / 1000).toInt()}s"
            }

            // Brings back the resend link once the wait is over.
            override fun onFinish() {
                binding.tvRecaptcha.visible()
                binding.llRecaptcha.gone()
            }
        }
        countDownTimer?.start()
    }
    class Modle : ViewModel() {
        var phone: String? = null
        var reason: SuicideReason? = null
    }
}
