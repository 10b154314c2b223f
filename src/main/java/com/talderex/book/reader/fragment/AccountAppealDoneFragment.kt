/*
 * Shows the confirmation screen after an account appeal is submitted, with text chosen by an
 * optional "fromContact" argument. The done button posts AppealDoneEvent and then closes this
 * screen, so AccountAppealFindFragment, which handles that event by finishing, closes as well.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.FragAccountAppealDoneBinding
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.FragmentViewBindingProperty
import com.talderex.book.reader.extension.disableForceDark

class AccountAppealDoneFragment :
    BaseFragment(R.layout.frag_account_appeal_done) {
    val binding by FragmentViewBindingProperty { fragment: Fragment ->
        FragAccountAppealDoneBinding.bind(fragment.requireView())
    }
    private var fromContact = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing or null argument becomes an empty string, which selects the generic message
        // below.
        fromContact = arguments?.getString("fromContact", "") ?: ""

        // A non-empty value is shown as the appeal number with a three-working-day notice;
        // otherwise the one-to-three-working-day pending message is used.
        binding.tvDoneDescription.text = when{
            fromContact.isNotEmpty() -> "申诉单号为 $fromContact\n我们将于 3 个工作日内告知你审核结果"
            else-> "该账号已提交申诉，\n审核时间为 1-3 个工作日，请耐心等待"
        }
        binding.done.setOnClickListener {
            EventBusUtils.post(AppealDoneEvent())
            finish()
        }
    }

    init {
        transparentStatusBar(true)
        disableForceDark()
    }
}
