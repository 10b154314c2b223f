/*
 * Produces the CreationExtras used to create a view model. It tries an optional producer first,
 * then the owner's default extras, and finally an empty set.
 */
package com.talderex.book.reader.fragment.reader

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ReaderSearchDialogFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The explicit producer wins; the owner is only resolved when it yields nothing.
        val creationExtras = extrasProducer?.invoke()
        if (creationExtras != null) {
            return creationExtras
        }
        val owner = ownerDelegate.value
        // Owners without a default factory expose no default extras, so they fall through to
        // CreationExtras.Empty.
        if (owner is HasDefaultViewModelProviderFactory) {
            return owner.defaultViewModelCreationExtras
        }
        return CreationExtras.Empty
    }
}
