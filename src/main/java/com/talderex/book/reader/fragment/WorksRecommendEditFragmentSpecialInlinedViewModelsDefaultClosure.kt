/*
 * Returns the same fragment it was built with on every call.
 */
package com.talderex.book.reader.fragment

import androidx.fragment.app.Fragment

class WorksRecommendEditFragmentSpecialInlinedViewModelsDefaultClosure(val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
