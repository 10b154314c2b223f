/*
 * Supplies a ViewModelStore by reading it from the lazily resolved owner, so the owner is first
 * resolved on the first invoke rather than at construction.
 */
package com.talderex.book.reader.fragment.reader

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ReaderSearchDialogFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
