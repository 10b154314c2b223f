/*
 * Creates the player screen's view binding by binding to the fragment's existing root view.
 */
package com.talderex.book.reader.fragment.reader

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.talderex.book.reader.databinding.FragBookPlayerBinding

class SyntheticSpeechFragmentSpecialInlinedViewBindingFragmentDefaultClosure : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        // requireView throws IllegalStateException whenever the fragment currently has no view.
        return FragBookPlayerBinding.bind(fragment.requireView())
    }
}
