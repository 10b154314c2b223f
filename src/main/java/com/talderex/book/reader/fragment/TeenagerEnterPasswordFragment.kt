/*
 * Shows a password gate for teenager mode once either the night-time window or the daily usage
 * limit has been reached, with the "fromHourLimit" argument choosing which case applies. On
 * creation it records that case in TeenagerModeRepo and shows the matching message. The start
 * button is enabled only after the code input reports completion. Tapping it logs in with the
 * stored password in the background, and on success it either opens the teenager list (hour case)
 * or just closes. Back closes the whole app, and the options menu leads to a forgot-password
 * screen.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.databinding.FragTeenagerEnterPasswordBinding
import com.talderex.book.reader.extension.viewBindingFragment
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.TeenagerModeRepo
import com.talderex.book.reader.util.ToastUtils
import java.util.Calendar

class TeenagerEnterPasswordFragment : BaseFragment(R.layout.frag_teenager_enter_password) {

    val binding by viewBindingFragment(FragTeenagerEnterPasswordBinding::bind)

    init {
        disableForceDark()
        transparentStatusBar(true)
    }

    /**
     * Last completed code entry; it stays null until the input first completes, which sends a tap
     * on the start button to the error toast instead.
     */
    private var mPassword: String? = null
    private var fromHourLimit: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding){
            toolbar.setNavigationIcon(null)
            // A missing arguments bundle or key falls to false, so the daily-limit branch is the
            // default.
            fromHourLimit = arguments?.getBoolean("fromHourLimit", false) ?: false
            // Load the teenager mode state in the background
            this@TeenagerEnterPasswordFragment.doAsync {
                TeenagerModeRepo.getState()
            }
            if (fromHourLimit) {
                loginSlogan.setText("晚上 10 点至次日早上 6 点期间无法使用豆瓣阅读，需要输入密码才能继续使用。")
                TeenagerModeRepo.setLocalTeenagerHourEnable(true)
                TeenagerModeRepo.isOpenTeenagerHourEnterPage = true
            }else{
                loginSlogan.setText("今日累计使用时长超过 40 分钟，需要输入密码才能继续使用。")
                val calendar = Calendar.getInstance()
                // Saves the current day of the year (for example, 1 February gives 32) to record
                // which day the daily limit fired.
                TeenagerModeRepo.setLocalTeenagerLastDay(calendar.get(Calendar.DAY_OF_YEAR))
                TeenagerModeRepo.setLocalTeenagerDayEnable(true)
                TeenagerModeRepo.isOpenTeenagerDayEnterPage = true
            }
            // Only a non-null content disables the button; a null callback value leaves it as it
            // is.
            etCaptcha.setInputNotCompleteListener { tag, content ->
                content?.let { btnStart.isEnabled = false }
            }
            etCaptcha.setInputCompleteListener { tag, content ->
                content?.let {
                    mPassword = it
                    btnStart.isEnabled = true
                }
            }
            btnStart.setOnClickListener { _ ->
                mPassword?.let { password ->
                    this@TeenagerEnterPasswordFragment.doAsync(
                            {
                                ToastUtils.showToast(it)
                            },
                            {
                                TeenagerModeRepo.login(password)
                                // Navigation happens only after login returns without throwing,
                                // and it is moved to the UI thread because it touches fragments
                                // and activities.
                                uiThread {
                                    if (fromHourLimit) {
                                        TeenagerListFragment().showAsActivity(this@TeenagerEnterPasswordFragment)
                                        this@TeenagerEnterPasswordFragment.finish()
                                    } else {
                                        this@TeenagerEnterPasswordFragment.finish()
                                    }
                                }
                            }
                    )
                } ?: run {
                    // Reached when no complete code has been entered yet.
                    ToastUtils.showToast("密码错误，请重新输入", short = false)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.forget, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        (menu.findItem(R.id.action_forget)?.actionView as TextView?)?.setOnClickListener {
            TeenagerForgetFragment().showAsActivity(this)
        }
    }

    /**
     * Back closes every activity of the app instead of returning to the previous screen.
     */
    override fun onBackPressed() {
        App.get().finishAllActivities()
    }
}
