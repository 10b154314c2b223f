/*
 * Chooses the view-model factory: the owner's default factory when the owner provides one,
 * otherwise the captured fragment's own default factory.
 */
package com.talderex.book.reader.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class BaseEditFragmentSpecialInlinedViewModelsDefaultClosure5(
  private val thisViewModels: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    // Reading the value forces the lazy owner, so it is created on the first factory request.
    val owner = ownerDelegate.value
    return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: thisViewModels.defaultViewModelProviderFactory
  }
}
