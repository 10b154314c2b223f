/*
 * Runs purchase, donation and deposit requests through a new EInkPurchaseDialogFragment for each
 * call. Each dialog's success or failure callback becomes an event posted through EventBusUtils.
 * The method argument never reaches the dialog; it only appears in donation and deposit events and
 * in deposit analytics.
 */
package com.talderex.book.reader.helper

import android.net.Uri
import androidx.activity.ComponentActivity
import com.talderex.book.reader.alipay.PurchaseException
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.event.DepositResultEvent
import com.talderex.book.reader.event.DonateFailedEvent
import com.talderex.book.reader.event.DonateSuccessfullyEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.PurchaseFailedEvent
import com.talderex.book.reader.event.PurchasedEvent
import com.talderex.book.reader.fragment.EInkPurchaseDialogFragment
import com.talderex.book.reader.util.AnalysisUtils

class PurchaseManagerEInkImpl(private val mActivity: ComponentActivity) : IPurchaseManager {

    override fun doPurchase(
        itemToPurchase: Uri,
        secretly: Boolean,
        method: PurchaseHelper.Method,
        autoCharge: Boolean?,
        amountToPay: Int
    ) {
        // Unlike donate and deposit, this dialog is shown through PageOpenHelper.from(mActivity)
        // rather than directly on the activity.
        EInkPurchaseDialogFragment().doPurchase(
            itemToPurchase, secretly, autoCharge, amountToPay,
            {
                EventBusUtils.post(PurchasedEvent(itemToPurchase))
                // The item leaves PurchaseHelper.pendingList only on success, because the failure
                // callback does not touch the list.
                PurchaseHelper.pendingList.remove(itemToPurchase)
            },
            {
                EventBusUtils.post(PurchaseFailedEvent(itemToPurchase, 3))
            }
        ).show(PageOpenHelper.from(mActivity))
    }

    override fun donate(
        worksId: String, amount: Int, secretly: Boolean,
        method: PurchaseHelper.Method, comment: String
    ) {
        EInkPurchaseDialogFragment().doDonate(worksId, amount, secretly, comment, {
            // toInt() throws NumberFormatException inside this callback if worksId is not a
            // decimal integer, such as "12a".
            EventBusUtils.post(DonateSuccessfullyEvent(method, worksId.toInt()))
        }, {
            EventBusUtils.post(DonateFailedEvent(it))
        }).show(mActivity)
    }

    @Throws(PurchaseException::class)
    override fun deposit(amount: Int, method: PurchaseHelper.Method) {
        EInkPurchaseDialogFragment().doDeposit(amount,
            {
                EventBusUtils.post(DepositResultEvent(true, method))
                // Analytics are recorded only for successful deposits, after the result event is
                // posted.
                AnalysisUtils.sendDepositEvent(amount, method)
            },
            {
                EventBusUtils.post(DepositResultEvent(false, method))
            }).show(mActivity)
    }
}
