/*
 * Lets the user leave teenager mode by typing a password into a captcha-style input and pressing
 * start. The two input listeners keep mPassword and the start button's enabled state in step with
 * the entry. A click sends the password to TeenagerModeRepo.setState(false, ...) off the main
 * thread, then on the UI thread runs onOpenHome and opens the home screen. The menu's forget
 * action leads to TeenagerForgetFragment instead.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.TextView

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.HomeActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.FragTeenagerExitBinding
import com.talderex.book.reader.extension.FragmentViewBindingProperty
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.lib.view.CaptchaEditText
import com.talderex.book.reader.repo.TeenagerModeRepo
import com.talderex.book.reader.util.ToastUtils

class TeenagerExitFragment(var onOpenHome: () -> Unit = {}) :
    BaseFragment(R.layout.frag_teenager_exit) {

    // Holds the last completed entry; it is not cleared when the input becomes incomplete again,
    // only the button is disabled, so a stale value cannot be submitted through the button.
    private var mPassword: String? = null

    val binding: FragTeenagerExitBinding by FragmentViewBindingProperty {
        FragTeenagerExitBinding.bind(it.requireView())
    }

    init {
        disableForceDark()
        transparentStatusBar(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.forget, menu)
    }

    // The listener is attached here, not in onCreateOptionsMenu, because the action view exists
    // only after inflation.
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        (menu.findItem(R.id.action_forget)?.actionView as TextView?)
            ?.setOnClickListener {
                TeenagerForgetFragment().showAsActivity(this)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any edit that leaves the entry short disables start, so the button is enabled only while
        // a full entry is present.
        binding.etCaptcha.setInputNotCompleteListener(object : CaptchaEditText.InputNotCompleteListener {
            override fun inputNotComplete(et: CaptchaEditText, content: String) {
                if (content != null) {
                    binding.btnStart.isEnabled = false
                }
            }
        })

        binding.etCaptcha.setInputCompleteListener(object : CaptchaEditText.InputCompleteListener {
            override fun inputComplete(et: CaptchaEditText, content: String) {
                if (content != null) {
                    mPassword = content
                    binding.btnStart.isEnabled = true
                }
            }
        })

        binding.btnStart.setOnClickListener {
            val password = mPassword
            if (password != null) {
                // The first lambda receives `it` and shows it as a toast; the second does the
                // repository call and then switches to the UI thread.
                doAsync({
                    ToastUtils.showToast(it)
                }) {
                    TeenagerModeRepo.setState(false, password)

                    uiThread {
                        onOpenHome()

                        // This page is finished only once the home page reports it is shown, so
                        // the user never sees an empty gap between screens.
                        HomeActivity.showHomeEnsuringLogin(
                            PageOpenHelper.from(this@TeenagerExitFragment),
                            onPageShows = { finish() }
                        )
                    }
                }
            } else {
                // Reached when no complete entry was ever made; the repository is not called.
                ToastUtils.showToast("密码错误，请重新输入", false)
            }
        }
    }
}
