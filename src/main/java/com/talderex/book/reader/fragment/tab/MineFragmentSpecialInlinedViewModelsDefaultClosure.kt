/*
 * Each time it is invoked, it returns the fragment it was built with.
 */
package com.talderex.book.reader.fragment.tab

import androidx.fragment.app.Fragment

class MineFragmentSpecialInlinedViewModelsDefaultClosure(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
