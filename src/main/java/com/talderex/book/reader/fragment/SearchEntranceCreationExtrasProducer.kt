/*
 * Returns the CreationExtras for a ViewModel lookup. An explicit producer takes priority.
 * Otherwise it uses the lazily resolved owner's default extras, or CreationExtras.Empty when that
 * owner has no default provider factory.
 */
package com.talderex.book.reader.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

// copied from androidx.fragment.fragment-ktx
class SearchEntranceCreationExtrasProducer(
    val extrasProducer: (() -> CreationExtras)?,
    val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val factory: (() -> CreationExtras)? = extrasProducer
        if (factory != null) {
            return factory()
        }

        // The owner Lazy is read only when no explicit producer was given.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
