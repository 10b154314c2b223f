/*
 * Binds FragLoginNewBinding to a fragment's existing root view and returns it as a plain
 * ViewBinding; requireView throws if the view is not created yet.
 */
package com.talderex.book.reader.fragment

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.talderex.book.reader.databinding.FragLoginNewBinding

class LoginFragmentSpecialInlinedViewBindingFragmentDefaultClosure : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return FragLoginNewBinding.bind(fragment.requireView())
    }
}
