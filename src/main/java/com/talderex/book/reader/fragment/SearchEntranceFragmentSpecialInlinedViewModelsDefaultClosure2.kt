/*
 * Calls ownerProducer on every invocation and casts its result to ViewModelStoreOwner, so a null
 * or non-owner result throws here.
 */
package com.talderex.book.reader.fragment

import androidx.lifecycle.ViewModelStoreOwner

/**
 * 由 ownerProducer 取得 ViewModelStoreOwner
 */
class SearchEntranceFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
