/*
 * Forwards each invocation to the given producer and returns the ViewModelStoreOwner that producer
 * yields.
 */
package com.talderex.book.reader.fragment.tab

import androidx.lifecycle.ViewModelStoreOwner

class MineFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
