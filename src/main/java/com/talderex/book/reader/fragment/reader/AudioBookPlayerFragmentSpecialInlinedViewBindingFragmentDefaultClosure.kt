/*
 * Builds the player screen's view binding from the fragment's existing root view instead of
 * inflating a new one.
 */
package com.talderex.book.reader.fragment.reader

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.talderex.book.reader.databinding.FragBookPlayerBinding

class AudioBookPlayerFragmentSpecialInlinedViewBindingFragmentDefaultClosure : (Fragment)->FragBookPlayerBinding{
    override fun invoke(fragment: Fragment): FragBookPlayerBinding {
        // requireView throws if called before onCreateView returns or after the view is destroyed.
        return FragBookPlayerBinding.bind(fragment.requireView())
    }
}
