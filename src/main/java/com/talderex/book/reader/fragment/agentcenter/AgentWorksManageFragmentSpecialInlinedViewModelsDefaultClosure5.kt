package com.talderex.book.reader.fragment.agentcenter

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the lazily resolved owner's default ViewModelProvider.Factory when that owner implements
 * HasDefaultViewModelProviderFactory. Otherwise it falls back to the given fragment's own default
 * factory, for example when the owner is a plain ViewModelStoreOwner.
 */
class AgentWorksManageFragmentSpecialInlinedViewModelsDefaultClosure5(
    val fragment: Fragment,
    val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
