/*
 * Lets the user bind a phone number to their account. The district prefix defaults to +86 and can
 * be changed through DistrictListFragment, and the phone field's text watcher switches the field
 * to bold and enables the captcha button whenever the field has text. Clicking the button
 * validates the input, then opens PhoneNumberCaptchaFragment with a callback. That callback sends
 * the prefix joined to the typed number to ArkAccountManager, both to request the code and to bind
 * it. After a successful bind, the fragment flushes the cached user, finishes, and reports true.
 */
package com.talderex.book.reader.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.FragBindPhoneBinding
import com.talderex.book.reader.exception.HumanReadable
import com.talderex.book.reader.extension.FragmentViewBindingProperty
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.libs.BaseTextWatcher
import com.talderex.book.reader.manager.ArkAccountManager
import com.talderex.book.reader.manager.UserManager
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils

class BindPhoneFragment: BaseFragment(R.layout.frag_bind_phone) {
    val binding: FragBindPhoneBinding by FragmentViewBindingProperty {
        FragBindPhoneBinding.bind(it.requireView())
    }

    init {
        disableForceDark()
        transparentStatusBar(true)
    }

    private val DEFAULT_DISTRICT_NUMBER = "+86"

    /**
     * The initializer stores the value without running this setter, so the label is first drawn by
     * the assignment in onViewCreated. Any later assignment must also happen while the view
     * exists.
     */
    private var districtNumber: String = DEFAULT_DISTRICT_NUMBER
        set(value) {
            field = value
            binding.tvDistrictNumber.text = RichText().append(value)
                .append(' ')
                .appendIcon(IconFontSpan(R.drawable.v_arrow_down))
        }

    /**
     * Lazy keeps a single watcher instance for the fragment's lifetime, which is what lets the
     * remove call in onViewCreated find and drop the copy added by an earlier view.
     */
    private val phoneNumberTextWatcher by lazy {
        BaseTextWatcher(
            afterTextChanged = { editable: Editable ->
                if (TextUtils.isEmpty(editable)) {
                    binding.etPhoneNumber.setTypeface(null, Typeface.NORMAL)
                } else {
                    binding.etPhoneNumber.setTypeface(null, Typeface.BOLD)
                }
                binding.btnGetCaptcha.isEnabled = !TextUtils.isEmpty(editable)
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is shown 500 ms after resume rather than at once.
        postDelayed({
            Utils.showKeyBoard(binding?.etPhoneNumber)
        }, 500)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnGetCaptcha.setOnClickListener { fetchCaptcha() }

        (activity as? BaseActivity)?.setSystemNavigationBarColor(
            getThemedColor(R.attr.background_container)
        )

        districtNumber = DEFAULT_DISTRICT_NUMBER

        with(binding.etPhoneNumber) {
            // 注意此listener只能添加一次，创建之后要先进行remove操作，否则会添加多次（addTextChangedListener不会过滤掉相同的listener）
            removeTextChangedListener(phoneNumberTextWatcher)
            addTextChangedListener(phoneNumberTextWatcher)
            // Clearing the text after the watcher is attached runs the watcher on empty input, so
            // each new view starts with normal weight and a disabled button.
            setText(null)
        }

        binding.btnGetCaptcha.text = "获取短信验证码"

        binding.tvDistrictNumber.setOnClickListener {
            DistrictListFragment().withArguments(
                DistrictListFragment.KEY_NUMBER to districtNumber
            ).showAsActivity(PageOpenHelper.from(this).apply {
                onResult { data ->
                    districtNumber = data.getStringExtra(DistrictListFragment.KEY_NUMBER) ?: DEFAULT_DISTRICT_NUMBER
                }
            })
        }
    }


    private fun fetchCaptcha() {
        // With +86, exactly 11 characters are required, so a 10-digit entry is rejected. With
        // other prefixes, only blank input is rejected. The else-if still runs when an
        // 11-character +86 entry passes, so eleven spaces are rejected too.
        if (districtNumber == DEFAULT_DISTRICT_NUMBER && binding.etPhoneNumber.text.toString().length != 11) {
            ToastUtils.showToastImmediately(getString(R.string.error_phone_number), false)
            return
        } else if (binding.etPhoneNumber.text.toString().isBlank()) {
            ToastUtils.showToastImmediately(getString(R.string.error_phone_number), false)
            return
        }

        runOnUiThreadSafe {
            PhoneNumberCaptchaFragment(districtNumber, binding.etPhoneNumber.text.toString(), object : PhoneNumberCaptchaFragment.PhoneCodeCallBack {
                // The field is read when the code is requested, so "+86" and "13800138000" become
                // "+8613800138000".
                override fun getVerifyCode(ticket: String, randStr: String): ArkAccountManager.VerifyCode = ArkAccountManager.getBindPhoneCode(districtNumber + binding.etPhoneNumber.text.toString())
                override fun setVerifyCode(code: String, call: (success: Boolean) -> Unit) {

                    doAsync({
                        if (it is HumanReadable) {
                            ToastUtils.showToast(it.humanReadableMessage)
                        }
                        runOnUiThreadSafe { call(false) }
                    }, {
                        // If binding fails, the error handler shows a message only for
                        // HumanReadable errors, and the callback is invoked with false.
                        ArkAccountManager.bindPhone(districtNumber + binding.etPhoneNumber.text.toString(), code)
                        // This runs only if bindPhone returned without throwing, because a throw
                        // goes to the error handler instead.
                        UserManager.getCurrentUserFlushCache()
                        uiThread {
                            ToastUtils.showToast("绑定成功", true)
                            // The page finishes before the captcha screen is told the bind
                            // succeeded.
                            finish()
                            call(true)
                        }
                    })
                }

                // Maps the captcha screen's loading state onto this fragment's loading bird.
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

    }
}
