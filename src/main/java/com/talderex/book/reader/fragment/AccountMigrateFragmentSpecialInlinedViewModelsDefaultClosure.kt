/*
 * Returns the fragment captured at construction, so every call yields that same instance.
 */
package com.talderex.book.reader.fragment

import androidx.fragment.app.Fragment

class AccountMigrateFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
