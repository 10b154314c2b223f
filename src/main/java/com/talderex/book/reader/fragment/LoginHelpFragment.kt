/*
 * Shows the login help layout with force-dark turned off and a transparent status bar. After the
 * view is created, it tints the system navigation bar with the theme's container background.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.getThemedColor

class LoginHelpFragment :
    BaseFragment(R.layout.frag_login_help) {

    /**
     * These run in the constructor, before any view is created.
     */
    init {
        disableForceDark()
        transparentStatusBar(true)
    }

    /**
     * The navigation bar is tinted only when the host is a BaseActivity; any other host is left
     * unchanged.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? BaseActivity)?.setSystemNavigationBarColor(getThemedColor(R.attr.background_container))
    }
}
