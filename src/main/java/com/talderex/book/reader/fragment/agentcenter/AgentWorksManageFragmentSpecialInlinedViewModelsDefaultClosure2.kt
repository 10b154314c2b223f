package com.talderex.book.reader.fragment.agentcenter

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Defers to the wrapped producer on every call, so the owner is looked up each time it is invoked.
 */
class AgentWorksManageFragmentSpecialInlinedViewModelsDefaultClosure2(val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
