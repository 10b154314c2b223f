/*
 * Creates the migrate screen's view binding from the fragment's existing root view.
 */
package com.talderex.book.reader.fragment

import androidx.fragment.app.Fragment

import com.talderex.book.reader.databinding.FragAccountMigrateFBinding

class AccountMigrateFragmentSpecialInlinedViewBindingFragmentDefaultClosure : (Fragment) -> FragAccountMigrateFBinding {
    override fun invoke(fragment: Fragment): FragAccountMigrateFBinding {
        // requireView throws IllegalStateException when the fragment has no view yet or its view
        // is already destroyed.
        return FragAccountMigrateFBinding.bind(fragment.requireView())
    }

}
