package com.talderex.book.reader.fragment.agentcenter

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Picks the CreationExtras. A non-null producer from the caller wins. Otherwise it uses the lazy
 * owner's default extras if the owner implements HasDefaultViewModelProviderFactory, and
 * CreationExtras.Empty if not. The owner is resolved only when no producer was passed.
 */
class AgentWorksManageFragmentSpecialInlinedViewModelsDefaultClosure4(
    val extrasProducer: (() -> CreationExtras)?,
    val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: run {
            val owner = ownerDelegate.value
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
