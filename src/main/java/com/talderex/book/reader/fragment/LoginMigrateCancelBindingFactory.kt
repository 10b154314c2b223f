/*
 * Builds the view binding for LoginMigrateCancelFragment from the fragment's root view, which must
 * already exist when the property is first read.
 */
package com.talderex.book.reader.fragment

import androidx.fragment.app.Fragment

import com.talderex.book.reader.databinding.FragLoginMigrateCancelBinding

class LoginMigrateCancelBindingFactory : (Fragment) -> FragLoginMigrateCancelBinding {
    override fun invoke(fragment: Fragment): FragLoginMigrateCancelBinding {
        return FragLoginMigrateCancelBinding.bind(fragment.requireView())
    }
}
