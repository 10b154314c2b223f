/*
 * Turns a VerifyResult into the Boolean payment callback: invoked with a DepositAction, it passes
 * true when the result is valid and false otherwise.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.VerifyResult

internal class EInkPurchaseDialogFragmentDepositActionVerifyClosure1x1 (
    private val result: VerifyResult,
    private val callback: (Boolean) -> Unit
) : (EInkPurchaseDialogFragment.DepositAction) -> Unit {
    override fun invoke(it: EInkPurchaseDialogFragment.DepositAction) {
        if(result.isValid) {
            callback(true)
        } else {
            callback(false)
        }
    }

}
