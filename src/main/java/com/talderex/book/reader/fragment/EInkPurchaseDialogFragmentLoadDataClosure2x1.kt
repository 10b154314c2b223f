/*
 * Calls onPurchaseSuccess on the fragment captured at construction and does not read the fragment
 * passed to invoke.
 */
package com.talderex.book.reader.fragment

internal class EInkPurchaseDialogFragmentLoadDataClosure2x1(
    private val fragment: EInkPurchaseDialogFragment,
) : (EInkPurchaseDialogFragment) -> Unit {
    override fun invoke(p1: EInkPurchaseDialogFragment) {
        fragment.onPurchaseSuccess()
    }
}
