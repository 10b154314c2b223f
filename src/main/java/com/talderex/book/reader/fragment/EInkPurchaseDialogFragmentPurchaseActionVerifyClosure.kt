/*
 * Checks the order whose id is in the fragment's depositId through EInkPayRepo.verifyOrder, then
 * calls the callback exactly once inside context.uiThread with the verdict.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.payment.wxpay.EInkPayRepo

internal class EInkPurchaseDialogFragmentPurchaseActionVerifyClosure(
    private val fragment: EInkPurchaseDialogFragment,
    private val callback: (Boolean) -> Unit,
) : suspend (AnkoAsyncContext<EInkPurchaseDialogFragment.PurchaseAction>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<EInkPurchaseDialogFragment.PurchaseAction>) {
        val result = EInkPayRepo.verifyOrder(fragment.depositId!!)
        context.uiThread {
            val dealBatchId = result.deal_batch_id
            // Both conditions are required. For instance, a valid result whose deal_batch_id is
            // null or empty still reports false.
            if (result.isValid && !dealBatchId.isNullOrEmpty()) {
                callback(true)
            } else {
                callback(false)
            }
        }
    }
}
