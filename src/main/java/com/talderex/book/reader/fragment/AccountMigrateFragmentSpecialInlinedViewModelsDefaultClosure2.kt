/*
 * Forwards each call to the wrapped owner producer; nothing is cached here, so the producer runs
 * again on every call.
 */
package com.talderex.book.reader.fragment

import androidx.lifecycle.ViewModelStoreOwner

class AccountMigrateFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
