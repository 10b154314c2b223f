/*
 * Picks the creation extras for a view model: a non-null result from the supplied producer, else
 * the owner's default extras, else the empty extras.
 */
package com.talderex.book.reader.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class BaseEditFragmentSpecialInlinedViewModelsDefaultClosure4(
  private val extrasProducer: (() -> CreationExtras?)?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    // Explicit extras win; otherwise fall back to the owner's defaults.
    if (extrasProducer != null) {
      val extras = extrasProducer.invoke()
      if (extras != null) {
        return extras
      }
    }
    // The lazy owner is forced only when the producer is absent or returns null.
    val owner = ownerDelegate.value
    return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
  }
}
