/*
 * Verifies the fragment's pending order through EInkPayRepo and passes the verdict to a callback
 * on the UI thread; success needs both a valid result and a deal batch id.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.payment.wxpay.EInkPayRepo

internal class QrCodePurchaseDialogFragmentDonateActionVerifyClosure(
    private val fragment: QrCodePurchaseDialogFragment,
    private val callback: ((Boolean) -> Unit)
) : suspend (AnkoAsyncContext<QrCodePurchaseDialogFragment.DonateAction>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<QrCodePurchaseDialogFragment.DonateAction>) {
        val result = EInkPayRepo.verifyOrder(fragment.depositId!!)
        context.uiThread {
            val dealBatchId = result.deal_batch_id
            // A valid result whose deal_batch_id is null or empty still counts as failure, so
            // callback receives false.
            if (result.isValid && !dealBatchId.isNullOrEmpty()) {
                callback(true)
            } else {
                callback(false)
            }
        }
    }
}
