/*
 * Final screen of the flow, shown after the account call succeeds. The done button, the toolbar
 * navigation and the back key all end in logoutDirectly on a LogoutHelper built from the host
 * activity. This screen has no path that only closes it.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.databinding.FragUserSuicideDoneBinding
import com.talderex.book.reader.extension.FragmentViewBindingProperty
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.helper.LogoutHelper

class SuicideDoneFragment : BaseFragment(R.layout.frag_user_suicide_done) {

    /**
     * Binds from requireView(), so reading it before the view exists throws.
     */
    val binding by FragmentViewBindingProperty {
        FragUserSuicideDoneBinding.bind(requireView())
    }

    init {
        disableForceDark()
        transparentStatusBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? BaseActivity)?.setSystemNavigationBarColor(getThemedColor(R.attr.background_page))

        binding.done.setOnClickListener {
            logout()
        }

    }

    /**
     * The base handling runs first, then the logout.
     */
    override fun onNavigationClicked() {
        super.onNavigationClicked()
        logout()
    }

    /**
     * Super is not called, so back runs the logout instead of the base back handling.
     */
    override fun onBackPressed() {
        logout()
    }

    private fun logout() {
        LogoutHelper(activity).logoutDirectly()
    }
}
