/*
 * Collects a mainland phone number for the appeal form whose id arrives in the "formId" argument,
 * then opens PhoneNumberCaptchaFragment to request and submit an SMS code. A text watcher bolds
 * the input and enables the captcha button only while the field has text. The captcha screen calls
 * back into getVerifyCode to request the code and setVerifyCode to submit it through
 * ArkAccountManager.appealContact on a background task. Success opens AccountAppealDoneFragment,
 * closes this screen and reports true; any error reports false. An AppealDoneEvent also finishes
 * the screen.
 */
package com.talderex.book.reader.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.databinding.FragAccountAppealContactBinding
import com.talderex.book.reader.extension.FragmentViewBindingProperty
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.exception.HumanReadable
import com.talderex.book.reader.libs.BaseTextWatcher
import com.talderex.book.reader.manager.ArkAccountManager
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountAppealContactFragment :
    BaseFragment(R.layout.frag_account_appeal_contact) {

    val binding: FragAccountAppealContactBinding by FragmentViewBindingProperty {
        FragAccountAppealContactBinding.bind(it.requireView())
    }

    /**
     * When districtNumber equals this value, fetchCaptcha accepts only numbers of exactly 11
     * characters.
     */
    private val DEFAULT_DISTRICT_NUMBER = "+86"
    /**
     * Read from the arguments in onViewCreated, falling back to an empty string; it is sent with
     * the appeal and forwarded to the done screen.
     */
    private var formId = ""

    init {
        disableForceDark()
        transparentStatusBar(true)
    }

    /**
     * Passed with every code request and submission; onViewCreated resets it to the default.
     */
    private var districtNumber = DEFAULT_DISTRICT_NUMBER
        private set(value) {
            field = value
        }

    /**
     * Lazy, so one watcher instance is both removed and re-added in onViewCreated. Empty text
     * gives a normal typeface and a disabled button; typing "1" makes the text bold and enables
     * the button.
     */
    private val phoneNumberTextWatcher: BaseTextWatcher by lazy {
        BaseTextWatcher {
            if (TextUtils.isEmpty(it)) binding.etPhoneNumber.setTypeface(null, Typeface.NORMAL) else binding.etPhoneNumber.setTypeface(
                null,
                Typeface.BOLD
            )
            binding.btnGetCaptcha.isEnabled = !TextUtils.isEmpty(it)
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume; the 500 ms delay comes before the keyboard opens on the phone
        // field.
        postDelayed({
            Utils.showKeyBoard(binding.etPhoneNumber)
        }, 500)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        formId = arguments?.getString("formId", "") ?: ""

        binding.btnGetCaptcha.setOnClickListener {
            fetchCaptcha()
        }

        (activity as? BaseActivity)?.setSystemNavigationBarColor(getThemedColor(R.attr.background_container))
        districtNumber = DEFAULT_DISTRICT_NUMBER
        binding.tvDescription.text = RichText()
            .append("请提供您的中国大陆手机号，用于接收申诉结果。若申诉成功，")
            .appendWithSpans("该手机号将自动绑定到申诉账号", StyleSpan(Typeface.BOLD))
            .append("，作为新的登录凭证")

        // Removing before adding keeps the watcher registered at most once on this field when the
        // view is created again.
        binding.etPhoneNumber.removeTextChangedListener(phoneNumberTextWatcher)
        binding.etPhoneNumber.addTextChangedListener(phoneNumberTextWatcher)
        binding.etPhoneNumber.setText(null)
        binding.btnGetCaptcha.text = "获取短信验证码"
    }


    /**
     * With the default district, "1380013800" (10 characters) fails the length check. The blank
     * check then rejects empty input for any other district.
     */
    private fun fetchCaptcha() {

        // numbers with the default district must have 11 digits
        if (districtNumber == DEFAULT_DISTRICT_NUMBER && binding.etPhoneNumber.text.toString().length != 11) {
            ToastUtils.showToastImmediately(getString(R.string.error_phone_number), false)
            return
        }
        if (binding.etPhoneNumber.text.toString().isNotBlank()) {
            runOnUiThreadSafe {
                PhoneNumberCaptchaFragment(districtNumber,
                    binding.etPhoneNumber.text.toString(),
                    object : PhoneNumberCaptchaFragment.PhoneCodeCallBack {
                        // Called by the captcha screen with its ticket and randStr. It reads the
                        // field's current text when the call happens.
                        override fun getVerifyCode(
                            ticket: String,
                            randStr: String
                        ): ArkAccountManager.VerifyCode {
                            return ArkAccountManager.getPhoneLoginVerifyCode(
                                binding.etPhoneNumber.text.toString(),
                                districtNumber,
                                ticket,
                                randStr
                            )
                        }

                        override fun setVerifyCode(code: String, call: (Boolean) -> Unit) {
                            // Errors that are HumanReadable are shown as a toast; every error
                            // reports failure to the captcha screen through the callback.
                            doAsync({
                                // Other errors are only reported through call(false), with no
                                // toast.
                                if (it is HumanReadable) {
                                    ToastUtils.showToast(it.humanReadableMessage)
                                }
                                runOnUiThreadSafe {
                                    call(false)
                                }
                            }) {
                                // Runs on the background block. The field text is read again here,
                                // so the number submitted is whatever the field holds at
                                // submission time.
                                ArkAccountManager.appealContact(
                                    formId,
                                    binding.etPhoneNumber.text.toString(),
                                    districtNumber,
                                    code
                                )
                                // Order on success: open the done screen, finish this one, then
                                // report true to the captcha screen.
                                uiThread {
                                    AccountAppealDoneFragment().also {
                                        val b = Bundle()
                                        // The done screen receives the form id under the key
                                        // "fromContact", not "formId".
                                        b.putString("fromContact", formId)
                                        it.arguments = b
                                    }.showAsActivity(this@AccountAppealContactFragment)
                                    finish()
                                    call(true)
                                }
                            }
                        }

                        // Shows the loading indicator while the captcha screen reports loading and
                        // dismisses it when loading ends.
                        override fun loading(show: Boolean) {
                            super.loading(show)
                            if (show) {
                                showLoadingBird(false)
                            } else {
                                dismissLoadingBird()
                            }
                        }
                    }).showAsActivity(this)
            }
        } else {
            ToastUtils.showToastImmediately(getString(R.string.error_phone_number), false)
        }
    }


    /**
     * Closes this screen when the appeal flow posts AppealDoneEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AppealDoneEvent) {
        finish()
    }

}
