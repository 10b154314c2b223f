/*
 * Collects a new password from a code-entry field and forwards it to the confirm page. The start
 * button is enabled only after the input is complete, and each completed entry is stored in
 * password. A click passes that value under the key lastPassword in the new page's arguments.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.FragTeenagerSetPasswordBinding
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.viewBindingFragment

class TeenagerSetPasswordFragment : BaseFragment(R.layout.frag_teenager_set_password){

    /**
     * Keeps the last completed input; it stays set when the input becomes incomplete, but the
     * button is disabled then.
     */
    private var password : String? = null

    val binding by viewBindingFragment(FragTeenagerSetPasswordBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.etCaptcha.setInputNotCompleteListener { et, text ->
            if(text != null) {
                binding.btnStart.isEnabled = false
            }
        }
        binding.etCaptcha.setInputCompleteListener { et, text ->
            if(text != null) {
                password = text
                binding.btnStart.isEnabled = true
            }
        }
        binding.btnStart.setOnClickListener {
            // The local copy lets the null check smart-cast the mutable property.
            val password = this.password
            if(password != null){
                TeenagerConfirmPasswordFragment().apply {
                    this.arguments = Bundle().apply {
                        putString("lastPassword", password)
                    }
                }.showAsActivity(this)
            }
        }
    }

    init {
        disableForceDark()
        transparentStatusBar(true)
    }
}
