package com.talderex.book.reader.fragment

import androidx.fragment.app.Fragment

/**
 * A provider that returns the fragment itself.
 */
class BaseEditDialogFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    /**
     * Returning the fragment itself makes it the default owner of the view model store.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
