/*
 * Confirms a teenager-mode password by checking a second entry against the one passed in the
 * "lastPassword" argument. The captcha-style input enables the start button only once entry is
 * complete, and stores that entry in mPassword. On click, a match saves the enabled state and
 * password through TeenagerModeRepo on a background task, then opens TeenagerListFragment on the
 * UI thread. A mismatch shows an error toast instead.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.FragTeenagerConfirmPasswordBinding
import com.talderex.book.reader.extension.FragmentViewBindingProperty
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.lib.view.CaptchaEditText
import com.talderex.book.reader.repo.TeenagerModeRepo
import com.talderex.book.reader.util.ToastUtils

class TeenagerConfirmPasswordFragment :
    BaseFragment(R.layout.frag_teenager_confirm_password) {

    val binding: FragTeenagerConfirmPasswordBinding
        by FragmentViewBindingProperty { FragTeenagerConfirmPasswordBinding.bind(it.requireView()) }

    /**
     * Last completed entry; it is not cleared when input becomes incomplete, but the button is
     * disabled then.
     */
    private var mPassword: String? = null
    private var lastPassword: String? = null

    init {
        disableForceDark()
        transparentStatusBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lastPassword = arguments?.getString("lastPassword")

        binding.etCaptcha.setInputNotCompleteListener(object :
            CaptchaEditText.InputNotCompleteListener {
            override fun inputNotComplete(et: CaptchaEditText, content: String) {
                content ?: return
                binding.btnStart.isEnabled = false
            }
        })

        binding.etCaptcha.setInputCompleteListener(object :
            CaptchaEditText.InputCompleteListener {
            override fun inputComplete(et: CaptchaEditText, content: String) {
                content ?: return
                mPassword = content
                binding.btnStart.isEnabled = true
            }
        })

        binding.btnStart.setOnClickListener {
            val password = mPassword
            // If the argument is missing, lastPassword stays null and never equals a password, so
            // the error toast shows.
            if (password != null && lastPassword == password) {

                // An exception from setState goes to this handler as a toast, and the list screen
                // is not opened.
                doAsync(exceptionHandler = {
                    ToastUtils.showToast(it)
                }) {
                    TeenagerModeRepo.setState(true, password)
                    // Navigation runs only after setState returns, and is switched to the UI
                    // thread because this block runs in the background.
                    uiThread {
                        TeenagerListFragment().showAsActivity(this@TeenagerConfirmPasswordFragment)
                    }
                }
            } else {
                ToastUtils.showToast("密码错误，请重新输入", false)
            }
        }
    }
}
