/*
 * Shows the two ways to start an account appeal: the phone option opens AccountAppealFragment and
 * the name option opens AccountAppealFindFragment, each as its own activity. When an
 * AppealDoneEvent is delivered on the main thread, this screen finishes itself, so the choice
 * screen closes once an appeal completes.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.FragAccountAppealChoiceBinding
import com.talderex.book.reader.extension.FragmentViewBindingProperty
import com.talderex.book.reader.extension.disableForceDark
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountAppealChoiceFragment :
    BaseFragment(R.layout.frag_account_appeal_choice) {

    /**
     * Bound from requireView(), so it is only usable while the fragment's view exists, from
     * onViewCreated on.
     */
    val binding: FragAccountAppealChoiceBinding by FragmentViewBindingProperty {
        FragAccountAppealChoiceBinding.bind(it.requireView())
    }

    init {
        transparentStatusBar(true)
        disableForceDark()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.phone.setOnClickListener {
            AccountAppealFragment().showAsActivity(this)
        }

        binding.name.setOnClickListener {
            AccountAppealFindFragment().showAsActivity(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AppealDoneEvent) {
        finish()
    }
}
