/*
 * Creates a FragHomeBinding from a fragment's existing view; requireView throws if the fragment
 * has no view yet.
 */
package com.talderex.book.reader.fragment.tab

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.talderex.book.reader.databinding.FragHomeBinding

class HomeFragmentSpecialInlinedViewBindingFragmentDefaultClosure : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return FragHomeBinding.bind(fragment.requireView())
    }
}
