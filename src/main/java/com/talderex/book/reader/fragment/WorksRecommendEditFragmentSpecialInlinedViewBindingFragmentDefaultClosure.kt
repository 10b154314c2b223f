/*
 * Binds FragEditWorksRecommendsBinding to the fragment's root view, so it throws if called when
 * the fragment has no view.
 */
package com.talderex.book.reader.fragment

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.talderex.book.reader.databinding.FragEditWorksRecommendsBinding

class WorksRecommendEditFragmentSpecialInlinedViewBindingFragmentDefaultClosure : (Fragment) -> ViewBinding {
    override operator fun invoke(fragment: Fragment): ViewBinding {
        return FragEditWorksRecommendsBinding.bind(fragment.requireView())
    }
}
