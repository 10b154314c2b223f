/*
 * A screen for an account appeal that collects a phone number and a district prefix. The prefix
 * defaults to "+86", and a district list page opened through PageOpenHelper can replace it with
 * the value it returns. A text watcher on the phone field sets the text weight and enables the
 * done button, which calls appeal() to check the number. The screen closes when an AppealDoneEvent
 * arrives on the main thread.
 */
package com.talderex.book.reader.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.FragAccountAppealPhoneBinding
import com.talderex.book.reader.extension.FragmentViewBindingProperty
import com.talderex.book.reader.extension.appendWithDot
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.libs.BaseTextWatcher
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountAppealPhoneFragment :
    BaseFragment(R.layout.frag_account_appeal_phone) {
    /**
     * The binding is built from requireView(), so it only works while the fragment has a view; the
     * districtNumber setter and the text watcher both depend on this.
     */
    val binding by FragmentViewBindingProperty { fragment: Fragment ->
        FragAccountAppealPhoneBinding.bind(fragment.requireView())
    }


    init {
        disableForceDark()
        transparentStatusBar(true)

    }

    private val DEFAULT_DISTRICT_NUMBER = "+86"
    /**
     * Every assignment redraws the label as the prefix, a space and a down-arrow icon, so "+86"
     * shows as "+86 ▾".
     */
    private var districtNumber = DEFAULT_DISTRICT_NUMBER
        set(value) {
            field = value
            binding.tvDistrictNumber.text = RichText()
                .append(value)
                .append(' ')
                .appendIcon(IconFontSpan(R.drawable.v_arrow_down))
        }

    private val phoneNumberTextWatcher by lazy {
        BaseTextWatcher {
            if (TextUtils.isEmpty(it)) {
                binding.etPhoneNumber.setTypeface(null, Typeface.NORMAL)
            } else {
                binding.etPhoneNumber.setTypeface(null, Typeface.BOLD)
            }
            binding.done.isEnabled = !TextUtils.isEmpty(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? BaseActivity)?.setSystemNavigationBarColor(
            getThemedColor(R.attr.background_container)
        )

        // Assigning the value again puts the prefix on the newly created view, because the
        // property can still hold an earlier value.
        districtNumber = DEFAULT_DISTRICT_NUMBER

        binding.etPhoneNumber.removeTextChangedListener(phoneNumberTextWatcher)
        binding.etPhoneNumber.addTextChangedListener(phoneNumberTextWatcher)
        // Clearing the field triggers the watcher, so the field starts in normal weight and done
        // starts disabled.
        binding.etPhoneNumber.setText(null)

        binding.tvDistrictNumber.setOnClickListener {
            val districtListFragment = DistrictListFragment().withArguments(
                DistrictListFragment.KEY_NUMBER to districtNumber
            )
            val helper = PageOpenHelper.from(this)
            // The result callback is registered before the page opens; if the result has no extra,
            // the prefix falls back to "+86".
            helper.onResult {
                districtNumber = it.getStringExtra(DistrictListFragment.KEY_NUMBER)
                    ?: DEFAULT_DISTRICT_NUMBER
            }
            districtListFragment.showAsActivity(helper)
        }

        binding.done.setOnClickListener {
            appeal()
        }

        binding.info.setText(
            RichText()
                .appendWithDot(
                    "请留下用于接收申诉结果的手机号（中国大陆地区）。",
                    dotColor = getThemedColor(R.attr.text_text)
                )
                .appendAsNewLine()
                .appendWithDot(
                    "申诉通过后，此手机号将与该豆瓣阅读账号绑定，作为新的登录凭证。",
                    dotColor = getThemedColor(R.attr.text_text)
                )
        )
    }

    override fun onResume() {
        super.onResume()
        postDelayed({
            Utils.showKeyBoard(binding.etPhoneNumber)
        }, 500)
    }

    private fun appeal() {
        // Numbers in the default district must have exactly 11 digits
        if (districtNumber == DEFAULT_DISTRICT_NUMBER && binding.etPhoneNumber?.text.toString().length != 11) {
            ToastUtils.showToastImmediately(getString(R.string.error_phone_number), false)
            return
        }

        if (binding.etPhoneNumber?.text.toString().isNullOrBlank()) {
            ToastUtils.showToastImmediately(getString(R.string.error_phone_number), false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AppealDoneEvent) {
        finish()
    }
}
