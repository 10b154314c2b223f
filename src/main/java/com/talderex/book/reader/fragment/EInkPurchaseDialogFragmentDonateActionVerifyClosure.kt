/*
 * Verifies the order whose id is in the fragment's depositId, then calls the callback from
 * context.uiThread with one Boolean verdict.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.payment.wxpay.EInkPayRepo

internal class EInkPurchaseDialogFragmentDonateActionVerifyClosure(
    private val fragment: EInkPurchaseDialogFragment,
    private val callback: (Boolean) -> Unit,
) : suspend (AnkoAsyncContext<EInkPurchaseDialogFragment.DonateAction>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<EInkPurchaseDialogFragment.DonateAction>) {
        val result = EInkPayRepo.verifyOrder(fragment.depositId!!)
        context.uiThread {
            val dealBatchId = result.deal_batch_id
            // Both checks must pass for true. For example, a result with isValid true but
            // deal_batch_id null or "" still reports false.
            if (result.isValid && !dealBatchId.isNullOrEmpty()) {
                callback(true)
            } else {
                callback(false)
            }
        }
    }
}
