/*
 * Entry page for teenager mode: once its view is created it starts a background TeenagerModeRepo
 * state refresh, and its start button opens the page for setting a password.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.FragTeenagerModeBinding
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.viewBindingFragment
import com.talderex.book.reader.repo.TeenagerModeRepo

class TeenagerModeFragment : BaseFragment(R.layout.frag_teenager_mode){
    val binding by viewBindingFragment(FragTeenagerModeBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        doAsync { TeenagerModeRepo.getState() }
        binding.btnStart.setOnClickListener {
            TeenagerSetPasswordFragment().showAsActivity(this)
        }
    }

    /**
     * Status bar and force-dark settings are applied at construction, before the layout is
     * inflated.
     */
    init {
        disableForceDark()
        transparentStatusBar(true)
    }
}
