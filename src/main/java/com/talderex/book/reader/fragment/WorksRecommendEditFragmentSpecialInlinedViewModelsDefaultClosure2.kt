/*
 * Calls ownerProducer and casts the result to ViewModelStoreOwner, so a null or non-owner result
 * throws.
 */
package com.talderex.book.reader.fragment

import androidx.lifecycle.ViewModelStoreOwner

class WorksRecommendEditFragmentSpecialInlinedViewModelsDefaultClosure2(val ownerProducer: () -> Any?) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
