/*
 * Offers a choice about cancelling a login migration. The negative button starts a new login with
 * a default LoginDelegate and closes the fragment. The positive button runs the caller's onOk and
 * then closes.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View

import com.talderex.book.reader.R
import com.talderex.book.reader.delegate.LoginDelegate
import com.talderex.book.reader.extension.FragmentViewBindingProperty
import com.talderex.book.reader.extension.disableForceDark

class LoginMigrateCancelFragment(
    val onOk: () -> Unit = {}
) : BaseFragment(R.layout.frag_login_migrate_cancel) {
    // This is resolved from the fragment's view through the factory, so read it only once
    // onCreateView has run.
    private val binding by FragmentViewBindingProperty(LoginMigrateCancelBindingFactory())

    init {
        disableForceDark()
        transparentStatusBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.negative.setOnClickListener {
            // Login starts from this fragment before finish() closes it.
            LoginDelegate.builder().build().performLogin(this)

            finish()
        }

        binding.positive.setOnClickListener {
            onOk()

            finish()
        }
    }
}
