/*
 * Runs the same three payment flows by handing each to a fresh QrCodePurchaseDialogFragment and
 * showing it. The dialog's success and failure callbacks are turned into the same events the
 * mobile flow posts. Nothing here builds orders or talks to a payment SDK; the dialog owns those
 * steps.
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
import com.talderex.book.reader.fragment.QrCodePurchaseDialogFragment
import com.talderex.book.reader.helper.PurchaseHelper.Method
import com.talderex.book.reader.util.AnalysisUtils

class PurchaseManagerQrCodeImpl(private val mActivity: ComponentActivity?) : IPurchaseManager {

    override fun doPurchase(
        itemToPurchase: Uri,
        secretly: Boolean,
        method: Method,
        autoCharge: Boolean?,
        amountToPay: Int
    ) {
        // Only the success path removes the item from PurchaseHelper.pendingList, while failure
        // posts code 3 and leaves it pending. This dialog is shown through
        // PageOpenHelper.from(mActivity), whereas donate and deposit pass the activity directly.
        QrCodePurchaseDialogFragment().doPurchase(
            itemToPurchase,
            secretly,
            autoCharge,
            amountToPay,
            method,
            onSuccess = {
                EventBusUtils.post(PurchasedEvent(itemToPurchase))
                PurchaseHelper.pendingList.remove(itemToPurchase)
            },
            onFailed = {
                EventBusUtils.post(PurchaseFailedEvent(itemToPurchase, 3))
            }
        ).show(PageOpenHelper.from(mActivity))
    }

    override fun donate(
        worksId: String,
        amount: Int,
        secretly: Boolean,
        method: Method,
        comment: String
    ) {
        // worksId is parsed with toInt inside the success callback, so it must hold a number for
        // that event to be posted.
        QrCodePurchaseDialogFragment().doDonate(
            worksId,
            amount,
            secretly,
            comment,
            method,
            onSuccess = {
                EventBusUtils.post(DonateSuccessfullyEvent(method, worksId.toInt()))
            },
            onFailed = {
                EventBusUtils.post(DonateFailedEvent(it))
            }
        ).show(mActivity)
    }

    @Throws(PurchaseException::class)
    override fun deposit(
        amount: Int,
        method: Method
    ) {
        // Deposit analytics is sent only on success and uses the requested amount.
        QrCodePurchaseDialogFragment().doDeposit(
            amount,
            method,
            onSuccess = {
                EventBusUtils.post(DepositResultEvent(true, method))
                AnalysisUtils.sendDepositEvent(amount, method)
            },
            onFailed = {
                EventBusUtils.post(DepositResultEvent(false, method))
            }
        ).show(mActivity)
    }
}
