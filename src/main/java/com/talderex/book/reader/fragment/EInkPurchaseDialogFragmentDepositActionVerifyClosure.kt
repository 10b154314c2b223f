/*
 * Verifies the fragment's pending order through EInkPayRepo.verifyOrder and passes the raw result,
 * with the callback, to EInkPurchaseDialogFragmentDepositActionVerifyClosure1x1 through
 * context.uiThread.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.payment.wxpay.EInkPayRepo

internal class EInkPurchaseDialogFragmentDepositActionVerifyClosure(
    private val fragment: EInkPurchaseDialogFragment,
    private val callback: (Boolean) -> Unit,
) : suspend (AnkoAsyncContext<EInkPurchaseDialogFragment.DepositAction>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<EInkPurchaseDialogFragment.DepositAction>) {
        // fragment.depositId must be set before this runs; a null throws here, before any
        // verification request is made.
        val result = EInkPayRepo.verifyOrder(fragment.depositId!!)
        context.uiThread(EInkPurchaseDialogFragmentDepositActionVerifyClosure1x1(result, callback))
    }
}
