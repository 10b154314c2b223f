/*
 * A function object that binds an EmptyLinearlayoutBinding over a fragment's existing root view;
 * requireView() throws if it is called before that view exists or after it is destroyed.
 */
package com.talderex.book.reader.fragment

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.talderex.book.reader.databinding.EmptyLinearlayoutBinding

class AccountSecureFragmentSpecialInlinedViewBindingFragmentDefaultClosure : (Fragment) -> EmptyLinearlayoutBinding {
    override fun invoke(fragment: Fragment): EmptyLinearlayoutBinding =
        EmptyLinearlayoutBinding.bind(fragment.requireView())

}
