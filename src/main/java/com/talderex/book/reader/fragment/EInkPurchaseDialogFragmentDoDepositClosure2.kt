/*
 * An Int-taking function object; invoke ignores its argument and does nothing.
 */
package com.talderex.book.reader.fragment

internal object EInkPurchaseDialogFragmentDoDepositClosure2 : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
