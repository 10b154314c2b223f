/*
 * Help screen offering three routes for account or sign-in trouble. Each button opens another help
 * fragment as its own activity page. The view setup also colours the system navigation bar to
 * match the page background and sets a back icon on the toolbar.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.databinding.ViewHelpDialogBinding
import com.talderex.book.reader.extension.FragmentViewBindingProperty
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.getThemedColor

class HelpBottomDialog : BaseFragment(R.layout.view_help_dialog) {

    /**
     * Bound from the fragment's view on use, so it works only once the view exists; requireView
     * throws before that.
     */
    val binding by FragmentViewBindingProperty { fragment: Fragment ->
        ViewHelpDialogBinding.bind(fragment.requireView())
    }

    init {
        title = "遇到问题"
        disableForceDark()
        transparentStatusBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            code.setOnClickListener {
                // This button hands the clicked view to showAsActivity, while the other two hand
                // this fragment.
                LoginHelpFragment().showAsActivity(it)
            }

            login.setOnClickListener {
                DoubanHelpFragment().showAsActivity(this@HelpBottomDialog)
            }

            (activity as? BaseActivity)?.setSystemNavigationBarColor(this@HelpBottomDialog.getThemedColor(R.attr.background_page))

            phone.setOnClickListener {
                AccountAppealChoiceFragment().showAsActivity(this@HelpBottomDialog)
            }
        }

        hideActionBarShadow()
        setToolbarIconBack()
    }
}
