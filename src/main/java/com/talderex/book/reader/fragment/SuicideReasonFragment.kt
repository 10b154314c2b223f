/*
 * Shows four checkbox reasons, one of which reveals a free-text field, and passes the chosen code
 * and text to a follow-up screen. Checkbox listeners go through updateCheck, which keeps a single
 * choice and toggles the done button, and tapping a row forwards to its checkbox. On done, the
 * stored user info decides whether SuicidePhoneFragment (when a bound phone exists) or
 * SuicideDoubanFragment is shown, carrying a SuicideReason.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.databinding.FragUserSuicideReasonBinding
import com.talderex.book.reader.extension.FragmentViewBindingProperty
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.ToastUtils

class SuicideReasonFragment : BaseFragment(R.layout.frag_user_suicide_reason) {
    /**
     * reason holds the chosen code: 1 to 3 for the fixed options, 0 when the free-text option is
     * picked.
     */
    data class SuicideReason(val reason: Int, val other_reason: String)

    val binding by FragmentViewBindingProperty { FragUserSuicideReasonBinding.bind(it.requireView()) }

    /**
     * Stays -1 until a checkbox is checked, and unchecking later leaves the last value in place.
     */
    private var reason = -1
    private var other_reason = ""

    init {
        disableForceDark()
        transparentStatusBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Done starts disabled and is enabled only from updateCheck once some checkbox is checked.
        binding.done.isEnabled = false

        (activity as? BaseActivity)?.setSystemNavigationBarColor(getThemedColor(R.attr.background_page))

        binding.run {
            reason1.setOnCheckedChangeListener { _, isChecked ->
                updateCheck(reason1)
                // updateCheck runs first, so the other boxes are already unchecked, firing their
                // own listeners, before this code is stored.
                if (isChecked) {
                    reason = 1
                }
            }

            reason2.setOnCheckedChangeListener { _, isChecked ->
                updateCheck(reason2)
                if (isChecked) {
                    reason = 2
                }
            }

            reason3.setOnCheckedChangeListener { _, isChecked ->
                updateCheck(reason3)
                if (isChecked) {
                    reason = 3
                }
            }

            reason4.setOnCheckedChangeListener { _, isChecked ->
                reasonEdit.showIf(isChecked)
                updateCheck(reason4)
                if (isChecked) {
                    reason = 0
                }
            }

            // Tapping anywhere on a row toggles its checkbox, which fires that checkbox's change
            // listener.
            root1.setOnClickListener {
                reason1.performClick()
            }

            root2.setOnClickListener {
                reason2.performClick()
            }

            root3.setOnClickListener {
                reason3.performClick()
            }

            root4.setOnClickListener {
                reason4.performClick()
            }

            done.setOnClickListener {
                // Only the free-text option needs non-blank text; the other options skip this
                // check.
                if (binding.reason4.isChecked) {
                    if (binding.reasonEdit.text.toString().isBlank()) {
                        ToastUtils.showToast("请填写注销原因")
                        return@setOnClickListener
                    }
                }
                other_reason = binding.reasonEdit.text.toString()
                val reason = SuicideReason(this@SuicideReasonFragment.reason, other_reason)
                // Without a bound phone, only Douban-bound users move on, and if neither applies
                // the tap does nothing.
                if (userRepo.getUserInfo()?.bound_phone.isNullOrBlank()) {
                    if (userRepo.getUserInfo()?.is_douban_bound == true) {
                        SuicideDoubanFragment(reason).showAsActivity(this@SuicideReasonFragment)
                    }
                } else {
                    userRepo.getUserInfo()?.bound_phone?.let {
                        SuicidePhoneFragment(it, reason).showAsActivity(this@SuicideReasonFragment)
                    }

                }
            }
        }
    }


    // Keeps the reason checkboxes as a single-choice group and enables "done" once one is checked
    private fun updateCheck(check: CheckBox) {
        binding.run {
            val boxs = listOf(
                reason4,
                reason3,
                reason2,
                reason1,
            )
            // Runs on every change, including unchecks, so clearing the only checked box disables
            // done again.
            done.isEnabled = boxs.any { it.isChecked }
            if (!check.isChecked) {
                return
            }
            // Example: checking reason1 while reason3 is checked unchecks reason3 here, and its
            // listener re-enters updateCheck, which returns early at the uncheck test.
            boxs.forEach {
                if (check.id == it.id) {
                    return@forEach
                }
                it.isChecked = false
            }

            other_reason = binding.reasonEdit.text.toString()
            done.isEnabled = boxs.any { it.isChecked }
        }
    }
}
