/*
 * Supplies a ViewModelProvider.Factory when invoked, taking it from a lazily resolved
 * ViewModelStoreOwner or, failing that, from the fragment.
 */
package com.talderex.book.reader.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class QrCodeLoginFragmentViewModelFactory(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value here rather than in the constructor delays resolving the owner
        // until a factory is actually requested.
        val owner = ownerDelegate.value
        // Prefer the owner's default factory, falling back to the fragment's own.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
