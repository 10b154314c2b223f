/*
 * Screen reached from the exit page's forget action, for users who cannot recall the teenager-mode
 * password. Its single button opens FeedbackEditFragment as a separate activity-style page.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View

import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.FragTeenagerForgetBinding
import com.talderex.book.reader.extension.FragmentViewBindingProperty
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.fragment.share.FeedbackEditFragment

class TeenagerForgetFragment : BaseFragment(R.layout.frag_teenager_forget) {

    val binding: FragTeenagerForgetBinding by FragmentViewBindingProperty {
        FragTeenagerForgetBinding.bind(it.requireView())
    }

    init {
        disableForceDark()
        transparentStatusBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No reset happens here; the user is sent to the feedback editor instead.
        binding.btnStart.setOnClickListener {
            FeedbackEditFragment().showAsActivity(this)
        }
    }
}
