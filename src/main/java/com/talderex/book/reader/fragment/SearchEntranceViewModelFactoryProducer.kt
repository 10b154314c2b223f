/*
 * Picks the ViewModelProvider.Factory. It uses the lazily resolved owner's default factory when
 * the owner has one. Otherwise it falls back to the default factory of the fragment held in
 * thisViewModels.
 */
package com.talderex.book.reader.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

// Copied from androidx.fragment.app
class SearchEntranceViewModelFactoryProducer(
    val thisViewModels: Fragment,
    val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
