/*
 * Shows a page where the user enters an SMS verification code sent to a phone number. The page
 * opens only after the first code request succeeds. showAsActivity checks the network, then
 * getPhoneVerifyCode runs a captcha dialog and asks the PhoneCodeCallBack for a code on a
 * background task. On success it posts the result into verifyCode and opens the page. Observing
 * verifyCode starts the resend countdown, and a complete code goes to setVerifyCode, whose true
 * reply closes the page.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.FragPhoneNumberCaptchaBinding
import com.talderex.book.reader.delegate.CaptchaDelegate
import com.talderex.book.reader.exception.HumanReadable
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.viewBindingFragment
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.lib.view.CaptchaEditText
import com.talderex.book.reader.manager.ArkAccountManager.VerifyCode
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils

/**
 * With a null call no code is ever returned, so c(true) is never reached and the page never opens.
 */
class PhoneNumberCaptchaFragment(
    val districtNumber: String = "",
    val phoneNumber: String = "",
    private val call: PhoneCodeCallBack? = null
) :
    BaseFragment(R.layout.frag_phone_number_captcha) {

    private val binding by viewBindingFragment(FragPhoneNumberCaptchaBinding::bind)

    /**
     * Each new value restarts the countdown using its retry_after.
     */
    val verifyCode = MutableLiveData<VerifyCode>()

    init {
        transparentStatusBar(true)
        disableForceDark()
    }

    private var countDownTimer: CountDownTimer? = null
    private val DEFAULT_DISTRICT_NUMBER = "+86"
    private val COUNT_DOWN_ONCE_TIME = 1000L

    /**
     * A failed request reports false, which leaves the page unopened. Without a network it only
     * shows a toast and clears loading.
     */
    override fun showAsActivity(helper: PageOpenHelper) {
        if (!Utils.isNetworkAvailable()) {
            ToastUtils.showToast("请检查网络链接",false)
            call?.loading(false)
            return
        }
        getPhoneVerifyCode {
            if(it) {
                call?.loading(false)
                super.showAsActivity(helper)
            }
        }

    }

    private fun countDown(data: VerifyCode){
        // Cancelling first keeps a resend from leaving two timers writing to the same views.
        countDownTimer?.cancel()
        // retry_after is in seconds, so 60 gives a 60000 ms timer ticking every second. The
        // integer division truncates, so 59999 ms shows as 59s.
        countDownTimer = object : CountDownTimer(data.retry_after.toLong() * 1000,COUNT_DOWN_ONCE_TIME){
            override fun onTick(millisUntilFinished: Long) {
                binding.tvRecaptcha.gone()
                binding.llRecaptcha.visible()
                binding.tvRecaptchaTime.text = "${ (millisUntilFinished / 1000).toInt() }s"
            }

            // When time runs out, the resend link comes back and the timer row hides.
            override fun onFinish() {
                binding.tvRecaptcha.visible()
                binding.llRecaptcha.gone()
            }
        }
        countDownTimer?.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        (activity as? BaseActivity)?.disableFloatPlayer()
        initListener()
        (activity as? BaseActivity)?.setSystemNavigationBarColor(getThemedColor(R.attr.background_container))
        // A value posted before the view exists is delivered once observation starts, which is how
        // the first code starts the countdown.
        verifyCode.observe(viewLifecycleOwner) {
            countDown(it)
            postDelayed({
                Utils.showKeyBoard(binding.etCaptcha)
            },500)
        }

    }

    private fun initView() {
        val builder = StringBuilder().append("验证码已发送至")
        builder.append(" $districtNumber ")
        builder.append(dealPhoneNumber())
        binding.loginSlogan.text = builder

        // Needed for onCreateOptionsMenu and onPrepareOptionsMenu to be called.
        setHasOptionsMenu(true)
    }

    private fun initListener() {

        binding.etCaptcha.setInputCompleteListener(object : CaptchaEditText.InputCompleteListener {
            override fun inputComplete(et: CaptchaEditText, content: String) {
                content?.let {
                    // Only a true reply closes the page; false leaves it open.
                    call?.setVerifyCode(it) {
                        if(it){
                            call?.loading(false)
                            finish()
                        }
                    }
                }
            }
        })

        binding.tvRecaptcha.setOnClickListener {
            // Clears the typed digits first. The empty callback ignores the result because the
            // page is already showing.
            binding.etCaptcha.clean()
            getPhoneVerifyCode{}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the caller's loading state whenever the page is destroyed.
        call?.loading(false)
    }

    override fun onResume() {
        super.onResume()
        postDelayed({
            Utils.showKeyBoard(binding.etCaptcha)
        },500)
    }

    /**
     * c receives true only when a VerifyCode came back, and false when the request failed.
     */
    private fun getPhoneVerifyCode( c : (Boolean) -> Unit  ) {
        call?.loading(true)
        showLoadingBird(false)
        CaptchaDelegate.showCaptchaDialog(
            null,
            "account",
            {},
            { ticket, randString ->
                doAsync(
                    {
                        // This first lambda handles the failure. It reports false and clears
                        // loading on the main thread, then shows a toast only for HumanReadable
                        // errors.
                        App.get().runOnUiThread {
                            c(false)
                            dismissLoadingBird()
                            call?.loading(false)
                        }
                        if (it is HumanReadable) {
                            it.humanReadableMessage?.let { message ->
                                ToastUtils.showToast(message)
                            }
                        }
                    }) {
                    // Runs on the background task, and null ticket or randString values become
                    // empty strings.
                    val data = call?.getVerifyCode(ticket.orEmpty(), randString.orEmpty())
                    Logger.d("arkacc$data")
                    uiThread {
                        dismissLoadingBird()
                        ToastUtils.showToast("验证码已发送")
                        data?.let {
                            // Posting starts the countdown through the observer, and c(true) then
                            // lets showAsActivity open the page.
                            verifyCode.postValue(it)
                            c(true)
                        }
                    }
                }
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.login, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The help action uses a custom action view, so the click listener is set on that view.
        val item = menu.findItem(R.id.action_login_try)
        val view = item?.actionView as TextView?
        view?.apply {
            setOnClickListener {
                HelpBottomDialog().showAsActivity(this@PhoneNumberCaptchaFragment)
            }
        }
    }

    override fun onDestroyView() {
        // onTick writes to binding views, so the timer must stop before the view goes away.
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    // Splits the number into groups with spaces after the 3rd and 7th digits
    private fun dealPhoneNumber(): String? {
        // Only +86 numbers have their length checked, and they must have 11 digits.
        if (districtNumber == DEFAULT_DISTRICT_NUMBER && phoneNumber.length != 11) {
            ToastUtils.showToastImmediately(getString(R.string.error_phone_number), false)
            return null
        }
        val builder = StringBuilder()
        // For example, 13812345678 becomes "138 1234 5678".
        for (i in phoneNumber.indices){
            if ( i == 3 || i == 7) {
                builder.append(" ")
            }
            builder.append(phoneNumber[i])
        }
        return builder.toString()
    }

    interface PhoneCodeCallBack {
        /**
         * Called from the background task, and an exception thrown here goes to the failure
         * lambda.
         */
        fun getVerifyCode(ticket: String, randStr: String): VerifyCode

        fun setVerifyCode(code: String, call : (Boolean) -> Unit)

        /**
         * The default body does nothing, so implementers may ignore loading updates.
         */
        fun loading(show: Boolean) {
        }
    }
}
