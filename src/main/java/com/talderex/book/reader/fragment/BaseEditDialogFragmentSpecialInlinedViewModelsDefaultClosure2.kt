package com.talderex.book.reader.fragment

import androidx.lifecycle.ViewModelStoreOwner

/**
 * A provider that returns the view model store owner from the owner producer.
 */
class BaseEditDialogFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    /**
     * Defers calling the producer until the store owner is first needed, not at construction.
     */
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
