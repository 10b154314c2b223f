/*
 * Looks up an account for appeal by phone number and district code, then opens a follow-up page
 * for the first match. onViewCreated wires a text watcher that styles the input, hides the error
 * tip and enables the done button, plus a district picker whose result updates districtNumber
 * through setDistrictNumber. The done button runs appeal, which validates the number, queries
 * ArkAccountManager off the main thread and returns to the UI thread to show an error or
 * AccountAppealInfoFragment. The page finishes when an AppealDoneEvent arrives on the main thread.
 */
package com.talderex.book.reader.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.FragAccountAppealBinding
import com.talderex.book.reader.exception.HumanReadable
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.viewBindingFragment
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.libs.BaseTextWatcher
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.manager.ArkAccountManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountAppealFragment : BaseFragment(R.layout.frag_account_appeal) {
    val binding by viewBindingFragment(FragAccountAppealBinding::bind)
    private val DEFAULT_DISTRICT_NUMBER = "+86"
    /**
     * Read by appeal and passed to the picker; falls back to the default when the picker returns
     * no number.
     */
    private var districtNumber = DEFAULT_DISTRICT_NUMBER
    /**
     * Created once and reused, so the same instance can be removed and re-added in onViewCreated.
     */
    private val phoneNumberTextWatcher by lazy {
        BaseTextWatcher { s ->
            gone(binding.tvErrorTips)
            if (TextUtils.isEmpty(s)) {
                binding.etPhoneNumber.setTypeface(null, Typeface.NORMAL)
            } else {
                binding.etPhoneNumber.setTypeface(null, Typeface.BOLD)
            }
            // With empty input done stays disabled, so appeal runs only with at least one
            // character.
            binding.done.isEnabled = !TextUtils.isEmpty(s)
        }
    }
    init {
        disableForceDark()
        transparentStatusBar(true)
    }

    private fun setDistrictNumber(number: String) {
        districtNumber = number
        // Shows the code, a space, then a down-arrow icon.
        binding.tvDistrictNumber.text = RichText().append(number).append(' ')
                .appendIcon(IconFontSpan(R.drawable.v_arrow_down))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (getActivity() as? BaseActivity)?.setSystemNavigationBarColor(getThemedColor(R.attr.background_container))
        setDistrictNumber(DEFAULT_DISTRICT_NUMBER)
        // Removing first keeps the watcher from being attached twice if the view is created again.
        binding.etPhoneNumber.removeTextChangedListener(phoneNumberTextWatcher)
        binding.etPhoneNumber.addTextChangedListener(phoneNumberTextWatcher)
        // Clearing the text fires the watcher, so the field starts in normal typeface with done
        // disabled.
        binding.etPhoneNumber.setText(null)
        binding.tvDistrictNumber.setOnClickListener {
            DistrictListFragment()
                    .withArguments(DistrictListFragment.KEY_NUMBER to districtNumber)
                    .showAsActivity(PageOpenHelper.from(this@AccountAppealFragment).apply {
                        onResult { data ->
                            val number = data.getStringExtra(DistrictListFragment.KEY_NUMBER)
                            setDistrictNumber(number ?: DEFAULT_DISTRICT_NUMBER)
                        }
                    })
        }

        binding.done.setOnClickListener {
            appeal()
        }
    }

    override fun onResume() {
        super.onResume()
        postDelayed({
            Utils.showKeyBoard(binding.etPhoneNumber)
        }, 500)
    }

    private fun appeal() {
        val phoneNumber = binding.etPhoneNumber.text.toString()
        // Numbers under the default district code must have exactly 11 digits
        if (districtNumber == DEFAULT_DISTRICT_NUMBER &&
                phoneNumber.length != 11
        ) {
            ToastUtils.showToastImmediately(getString(R.string.error_phone_number), false)
            return
        }
        // Matters for other district codes, which have no length rule; a number of only spaces is
        // rejected here.
        if (phoneNumber.isBlank()) {
            ToastUtils.showToastImmediately(getString(R.string.error_phone_number), false)
            return
        }
        // On failure the toast and error tip are shown, and the tip text is replaced only when the
        // exception is HumanReadable.
        doAsync(exceptionHandler = {
            runOnUiThreadSafe {
                ToastUtils.showToastImmediately("账号不存在", false)
                (it as? HumanReadable)?.let { readable ->
                    binding.tvErrorTips.text = readable.humanReadableMessage
                }
                visible(binding.tvErrorTips)
            }
        }) {
            val infoList = ArkAccountManager.appealSearchNumber(phoneNumber, districtNumber)
            runOnUiThreadSafe {
                // A null or empty result counts as no account; only the first match is passed on.
                val userInfo = infoList?.firstOrNull()
                if (userInfo == null) {
                    ToastUtils.showToastImmediately("账号不存在", false)
                    visible(binding.tvErrorTips)
                } else {
                    AccountAppealInfoFragment().apply {
                        appendArgument("userInfo", userInfo)
                    }.showAsActivity(this@AccountAppealFragment)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AppealDoneEvent) {
        finish()
    }
}
