/*
 * A no-argument function object whose invoke does nothing and returns.
 */
package com.talderex.book.reader.fragment

internal object EInkPurchaseDialogFragmentDoDepositClosure : () -> Unit {
    override fun invoke() {}
}
