/*
 * Checks the fragment's deposit order through EInkPayRepo and reports the result through a Boolean
 * callback on the UI thread, where true means the order came back valid.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.payment.wxpay.EInkPayRepo

internal class QrCodePurchaseDialogFragmentDepositActionVerifyClosure(
    private val fragment: QrCodePurchaseDialogFragment,
    private val callback: ((Boolean) -> Unit)
) : suspend (AnkoAsyncContext<QrCodePurchaseDialogFragment.DepositAction>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<QrCodePurchaseDialogFragment.DepositAction>) {
        // fragment.depositId must be set before this runs, because a null value throws here and
        // the callback is never called.
        val result = EInkPayRepo.verifyOrder(fragment.depositId!!)
        context.uiThread {
            if (result.isValid) {
                callback(true)
            } else {
                callback(false)
            }
        }
    }
}
