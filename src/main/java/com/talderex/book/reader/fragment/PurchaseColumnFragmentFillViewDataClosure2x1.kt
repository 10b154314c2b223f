/*
 * Callback that takes a nullable view and runs no statements.
 */
package com.talderex.book.reader.fragment

import android.view.View

internal object PurchaseColumnFragmentFillViewDataClosure2x1 : (View?) -> Unit {
    // Intentionally does nothing.
    override fun invoke(it: View?) {
    }
}
