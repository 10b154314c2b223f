/*
 * Returns the same given fragment on every call, as the fragment that viewModels uses.
 */
package com.talderex.book.reader.fragment

import androidx.fragment.app.Fragment

/**
 * 返回 viewModels 所用的 Fragment
 */
class SearchEntranceFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
