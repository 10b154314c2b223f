/*
 * Wraps a StoreTabFragment so its performDataLoad can be passed around as a zero-argument
 * function.
 */
package com.talderex.book.reader.fragment

import kotlin.jvm.internal.Lambda

internal class StoreTabFragmentPerformDataLoadClosure1x2(private val fragment: StoreTabFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fragment.performDataLoad()
    }
}
