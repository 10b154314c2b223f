/*
 * Yields the ViewModelStore of the owner in ownerDelegate, resolving that lazy owner on first
 * access.
 */
package com.talderex.book.reader.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class WorksRecommendEditFragmentSpecialInlinedViewModelsDefaultClosure3(val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
