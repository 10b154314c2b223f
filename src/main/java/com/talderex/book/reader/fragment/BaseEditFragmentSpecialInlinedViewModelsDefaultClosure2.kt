/*
 * Forwards each call to the wrapped producer, so the owner is resolved only when asked for.
 */
package com.talderex.book.reader.fragment

import androidx.lifecycle.ViewModelStoreOwner

class BaseEditFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
