/*
 * Displays a layout with two entries, each of which opens a separate fragment as its own activity.
 * It also styles the window with a transparent status bar, a themed navigation bar colour, no
 * action bar shadow and a back icon.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.databinding.SecurityCenterPageBinding
import com.talderex.book.reader.extension.FragmentViewBindingProperty
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.getThemedColor

class SecurityCenterPage : BaseFragment(R.layout.security_center_page) {

    /**
     * The binding is built from requireView, so reading it before the view exists throws.
     */
    val binding by FragmentViewBindingProperty { fragment ->
        SecurityCenterPageBinding.bind(fragment.requireView())
    }

    init {
        setTitle("安全中心")
        transparentStatusBar(true)
        disableForceDark()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.suicide.setOnClickListener {
            SuicideTermsFragment().showAsActivity(this)
        }

        binding.sessionManage.setOnClickListener {
            SessionsManageFragment().showAsActivity(this)
        }

        (activity as? BaseActivity)?.setSystemNavigationBarColor(
            getThemedColor(R.attr.background_page)
        )
        hideActionBarShadow()
        setToolbarIconBack()
    }
}
