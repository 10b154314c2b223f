/*
 * Returns the ViewModelStore of a lazily resolved owner. The Lazy is read on every invoke, so the
 * owner must be obtainable by then.
 */
package com.talderex.book.reader.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

// Copied from androidx.fragment.app
class SearchEntranceViewModelStoreProducer(
    val ownerDelegate: Lazy<ViewModelStoreOwner>
): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
