/*
 * Identity check that must pass before ArkAccountManager.suicide is called. The button starts a
 * login tagged "verify", and the result comes back as a DoubanLoginWrapper event on the main
 * thread. The token is checked and the reason is submitted on a background thread. On success
 * SuicideDoneFragment opens; if the check fails or no reason is held, a toast appears.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.helper.LoginHelper
import com.talderex.book.reader.activity.DoubanLoginWrapper
import com.talderex.book.reader.databinding.FragUserSuicideDoubanBinding
import com.talderex.book.reader.extension.FragmentViewBindingProperty
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.SuicideReasonFragment.SuicideReason
import com.talderex.book.reader.manager.ArkAccountManager
import com.talderex.book.reader.util.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A constructor argument is not restored when the system recreates the fragment, so it is only
 * read once and then kept in the view model.
 */
class SuicideDoubanFragment(val _reason: SuicideReason? = null) : BaseFragment(R.layout.frag_user_suicide_douban) {


    class Modle : ViewModel() {
        var reason: SuicideReason? = null

    }

    val binding by FragmentViewBindingProperty {
        FragUserSuicideDoubanBinding.bind(requireView())
    }

    val model: Modle by viewModels()

    init {
        disableForceDark()
        transparentStatusBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Copies the reason only while the model is empty, so after recreation the reason already
        // kept is not overwritten by the null default.
        if (model.reason == null) {
            model.reason = _reason
        }

        super.onViewCreated(view, savedInstanceState)
        (activity as? BaseActivity)?.setSystemNavigationBarColor(getThemedColor(R.attr.background_page))

        binding.done.setOnClickListener {
            LoginHelper.startDoubanLogin("verify")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginWithDouban(e: DoubanLoginWrapper) {
        // Only results with this screen's "verify" tag are handled; other login results pass
        // through untouched.
        if (e.data.type == "verify") {
            doAsync {
                val result = ArkAccountManager.verifyBindDouban(e.data.access_token)
                // A null result, an unverified token or a missing reason all lead to the failure
                // toast.
                if (result?.verified == true && model.reason != null) {
                    model.reason!!.let { ArkAccountManager.suicide(it.reason, it.other_reason) }
                    // Goes back to the main thread before opening the next screen from the
                    // fragment.
                    uiThread {
                        SuicideDoneFragment().showAsActivity(this@SuicideDoubanFragment)
                    }
                } else {
                    uiThread {
                        ToastUtils.showToast("身份验证失败")
                    }

                }
            }

        }
    }
}
