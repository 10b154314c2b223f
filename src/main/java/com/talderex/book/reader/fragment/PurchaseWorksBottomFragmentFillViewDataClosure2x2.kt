/*
 * Empty callback that takes a View and ignores it, for when no action is wanted.
 */
package com.talderex.book.reader.fragment

import android.view.View

/** No-op view callback. */
internal object PurchaseWorksBottomFragmentFillViewDataClosure2x2 : (View) -> Unit {
    override fun invoke(view: View) {
    }
}
