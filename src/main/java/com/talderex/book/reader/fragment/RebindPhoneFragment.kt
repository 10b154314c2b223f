/*
 * Lets the user start changing the bound phone. The entered number, joined with the chosen
 * district code, must equal the account's current bound phone before a captcha screen opens. A
 * text watcher enables the captcha button and bolds the field only while it has text, and the
 * district list screen returns the code kept in districtNumber. The captcha screen calls back to
 * request a code, to verify it off the main thread and to drive the loading indicator; a
 * successful check opens the bind-phone screen and closes this one.
 */
package com.talderex.book.reader.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.FragRebindPhoneBinding
import com.talderex.book.reader.exception.HumanReadable
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.viewBindingFragment
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.libs.BaseTextWatcher
import com.talderex.book.reader.manager.ArkAccountManager
import com.talderex.book.reader.repo.getUserRepo
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils

class RebindPhoneFragment : BaseFragment(R.layout.frag_rebind_phone) {

    val binding by viewBindingFragment(FragRebindPhoneBinding::bind)
    /**
     * Serves as the starting code, as the fallback when the district list returns nothing, and as
     * the one case where the phone check leaves the code off.
     */
    private val DEFAULT_DISTRICT_NUMBER = "+86"
    private var districtNumber = DEFAULT_DISTRICT_NUMBER

    /**
     * Keeps the stored code and the label in step; the label shows the code, a space and a
     * down-arrow icon.
     */
    private fun setDistrictNumber(value: String) {
        districtNumber = value
        binding.tvDistrictNumber.text = RichText()
            .append(value).append(' ')
            .appendIcon(IconFontSpan(R.drawable.v_arrow_down))
    }

    /**
     * Created once, so the same watcher serves every view this fragment builds. Empty text gives
     * normal weight and a disabled button; any character gives bold and an enabled button.
     */
    private val phoneNumberTextWatcher by lazy {
        BaseTextWatcher {
            if (TextUtils.isEmpty(it)) {
                binding.etPhoneNumber.setTypeface(null, Typeface.NORMAL)
            } else {
                binding.etPhoneNumber.setTypeface(null, Typeface.BOLD)
            }

            binding.btnGetCaptcha.isEnabled = !TextUtils.isEmpty(it)
        }
    }

    init {
        disableForceDark()
        transparentStatusBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnGetCaptcha.setOnClickListener {
            fetchCaptcha()
        }
        (activity as? BaseActivity)?.setSystemNavigationBarColor(
            getThemedColor(R.attr.background_container)
        )
        // The field survives a rebuilt view, so each new view starts again from the default code.
        setDistrictNumber(DEFAULT_DISTRICT_NUMBER)
        // Removing first means the single watcher cannot be attached twice to the same field.
        binding.etPhoneNumber.removeTextChangedListener(phoneNumberTextWatcher)
        binding.etPhoneNumber.addTextChangedListener(phoneNumberTextWatcher)
        // Clearing the field fires the watcher, so the button starts disabled and the text in
        // normal weight.
        binding.etPhoneNumber.text = null

        binding.btnGetCaptcha.setText("获取短信验证码")


        // Opens the district list with the current code; when the list returns a result its code
        // replaces ours, or the default if the extra is missing.
        binding.tvDistrictNumber.setOnClickListener {
            DistrictListFragment().withArguments(
                DistrictListFragment.KEY_NUMBER to districtNumber,
            ).showAsActivity(PageOpenHelper.from(this).apply {
                onResult {
                    setDistrictNumber(it.getStringExtra(DistrictListFragment.KEY_NUMBER) ?: DEFAULT_DISTRICT_NUMBER)
                }
            })
        }

        // A view holds only one click listener, so this one replaces the listener set above and is
        // the one that runs on a tap.
        binding.btnGetCaptcha.setOnClickListener {
            val phone = getUserRepo().userInfo.bound_phone
            // With the default code the bound phone is compared with the bare input; otherwise the
            // code is put in front, so +852 and 12345678 give +85212345678.
            val today = if (districtNumber == DEFAULT_DISTRICT_NUMBER) {
                binding.etPhoneNumber.text.toString()
            } else {
                districtNumber + binding.etPhoneNumber.text
            }

            // the entered number must match the currently bound phone
            if (phone != today) {
                ToastUtils.showToast("请输入正确的原手机号")
                return@setOnClickListener
            }

            fetchCaptcha()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the district list, and raises the keyboard
        // half a second later.
        postDelayed({
            Utils.showKeyBoard(binding.etPhoneNumber)
        }, 500)
    }

    /**
     * The callbacks read districtNumber and the field each time they fire, not when the captcha
     * screen opens.
     */
    private fun fetchCaptcha() = runOnUiThreadSafe {
        PhoneNumberCaptchaFragment(districtNumber, binding.etPhoneNumber.text.toString(),
            object : PhoneNumberCaptchaFragment.PhoneCodeCallBack {

                // Unlike the phone check, the code is always put in front here, so the default
                // gives +86 followed by the input.
                override fun getVerifyCode(ticket: String, randStr: String) =
                    ArkAccountManager.getBindPhoneCode(districtNumber + binding.etPhoneNumber.text.toString())

                override fun setVerifyCode(code: String, call: (Boolean) -> Unit) {
                    // Failures show a toast only when they carry a human-readable message; every
                    // failure reports false to call.
                    doAsync({
                        (it as? HumanReadable)?.let {
                            ToastUtils.showToast(it.humanReadableMessage)
                        }
                        runOnUiThreadSafe {
                            call(false)
                        }
                    }) {
                        val ver = ArkAccountManager.verifyBindPhone(
                            districtNumber + binding.etPhoneNumber.text.toString(),code)
                        uiThread {
                            // On a failed or null verification, call receives false and the
                            // screen stays open.
                            if (ver != null && ver.verified) {
                                ToastUtils.showToast("验证成功")
                                call(true)

                                // The bind-phone screen opens before finish closes this one.
                                BindPhoneFragment().showAsActivity(this@RebindPhoneFragment)
                                finish()
                            } else {
                                call(false)
                            }
                        }
                    }
                }

                // Keeps the base behaviour and mirrors the flag onto this fragment's loading
                // indicator.
                override fun loading(show: Boolean) {
                    super.loading(show);
                    if (show) {
                        showLoadingBird(false)
                    } else {
                        dismissLoadingBird()
                    }
                }
            }).showAsActivity(this)
    }
}
