/*
 * Empty callback that can be passed where a no-argument function is required but no action is
 * wanted.
 */
package com.talderex.book.reader.fragment

/** No-op callback. */
internal object PurchaseWorksBottomFragmentFillViewDataClosure2x1 : () -> Unit {
    override fun invoke() {
    }
}
