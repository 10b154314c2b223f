/*
 * Runs purchases, donations and deposits on the device through the Alipay or WeChat Pay
 * repositories, and reports each outcome to the rest of the app over the event bus. Each entry
 * point builds an order with the matching repo. It then either hands the order to that repo's SDK
 * payment call with success and failure callbacks, or reports success at once when the order comes
 * back already finished. SDK failures go through a shared callback that shows a toast and logs an
 * analytics event, while exceptions reach the caller wrapped in PurchaseException. The WeChat
 * branches first check that the app is installed and stop early if it is not.
 */
package com.talderex.book.reader.helper

import android.net.Uri
import androidx.activity.ComponentActivity
import com.talderex.book.reader.R
import com.talderex.book.reader.alipay.PurchaseException
import com.talderex.book.reader.event.DepositResultEvent
import com.talderex.book.reader.event.DonateFailedEvent
import com.talderex.book.reader.event.DonateSuccessfullyEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.PurchaseFailedEvent
import com.talderex.book.reader.event.PurchasedEvent
import com.talderex.book.reader.helper.PurchaseHelper.Method
import com.talderex.book.reader.manager.payment.AlipayRepo
import com.talderex.book.reader.manager.payment.wxpay.WXPayRepo
import com.talderex.book.reader.repo.DonateRepo
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.AnalysisUtils
import com.talderex.book.reader.util.PackageUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import org.json.JSONObject

/**
 * The activity may be null; it is passed unchanged to every SDK payment call.
 */
class PurchaseManagerMobileImpl(private val mActivity: ComponentActivity?) : IPurchaseManager {

    @Throws(PurchaseException::class)
    override fun doPurchase(
        itemToPurchase: Uri,
        secretly: Boolean,
        method: Method,
        autoCharge: Boolean?,
        amountToPay: Int,
    ) {
        // An SDK failure code both triggers the shared toast and analytics and is posted in a
        // PurchaseFailedEvent, so listeners can tell a cancel from a verify error.
        val onFailed: (Int) -> Unit = {
            onFailedCallback(it)
            EventBusUtils.post(PurchaseFailedEvent(itemToPurchase, it))
        }

        when (method) {
            Method.ALIPAY -> {
                try {
                    // autoCharge is nullable; only an explicit true turns auto-charge on, so null
                    // and false both send false.
                    val orderInfo = AlipayRepo.createPurchaseOrder(itemToPurchase, secretly, autoCharge == true)
                    // An order already marked finished skips the SDK step, and success is reported
                    // with the order's own deal_batch_id and amount.
                    if (!orderInfo.hasFinished) {
                        // The third argument is false here and in donate, and true only in
                        // deposit.
                        AlipayRepo.callSdkPayment(
                            orderInfo,
                            mActivity,
                            false,
                            onFinish = {
                                /* do nothing */
                            },
                            onFailed,
                            onVerifySuccess = { orderId, priceInCent ->
                                EventBusUtils.post(PurchasedEvent(itemToPurchase))
                                AnalysisUtils.sendPurchaseEvent(itemToPurchase, Method.ALIPAY, orderId, priceInCent)
                            })
                    } else {
                        EventBusUtils.post(PurchasedEvent(itemToPurchase))
                        AnalysisUtils.sendPurchaseEvent(itemToPurchase, Method.ALIPAY, orderInfo.deal_batch_id, orderInfo.amount)
                    }
                    // This return still runs the finally block, so the item leaves
                    // PurchaseHelper.pendingList on success too.
                    return
                } catch (e: Exception) {
                    // Any exception from order creation or the SDK call posts code 3 before
                    // rethrowing, a code outside the 0 to 2 range the failure callback names.
                    EventBusUtils.post(PurchaseFailedEvent(itemToPurchase, 3))
                    throw PurchaseException(e)
                } finally {
                    // Runs on every exit from this branch (return, exception or rethrow), so the
                    // item is removed from the pending list in each case.
                    PurchaseHelper.pendingList.remove(itemToPurchase)
                }
            }
            Method.WXPAY -> {
                try {
                    // When WeChat is missing, the user gets a toast and no order is created; the
                    // failure is posted so the page waiting for the payment stops waiting.
                    if (!checkIsWxInstalled()) {
                        EventBusUtils.post(PurchaseFailedEvent(itemToPurchase, 3))
                        return
                    }
                    // Order creation happens only after the install check passes, so no order
                    // exists when WeChat is missing.
                    val orderInfo = WXPayRepo.createPurchaseOrder(itemToPurchase, secretly, autoCharge == true)
                    if (!orderInfo.hasFinished) {
                        WXPayRepo.callSdkPayment(
                            orderInfo,
                            mActivity,
                            false,
                            onFinish = {
                                /* do nothing */
                            },
                            onFailed,
                            onVerifySuccess = { orderId, priceInCent ->
                                EventBusUtils.post(PurchasedEvent(itemToPurchase))
                                AnalysisUtils.sendPurchaseEvent(itemToPurchase, Method.WXPAY, orderId, priceInCent)
                            })
                    } else {
                        EventBusUtils.post(PurchasedEvent(itemToPurchase))
                        AnalysisUtils.sendPurchaseEvent(itemToPurchase, Method.WXPAY, orderInfo.deal_batch_id, orderInfo.amount)
                    }
                    return
                } catch (e: Exception) {
                    EventBusUtils.post(PurchaseFailedEvent(itemToPurchase, 3))
                    throw PurchaseException(e)
                } finally {
                    PurchaseHelper.pendingList.remove(itemToPurchase)
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * The whole body sits in one try, so a failing order creation posts no DonateFailedEvent; the
     * caller only gets the wrapped exception.
     */
    @Throws(PurchaseException::class)
    override fun donate(worksId: String, amount: Int, secretly: Boolean, method: Method, comment: String) {
        try {
            val onFailed: (Int) -> Unit = {
                onFailedCallback(it)
                EventBusUtils.post(DonateFailedEvent(it))
            }

            // Analytics gets the requested amount rather than the SDK's price, and worksId must
            // parse as an Int, or toInt throws and the outer catch wraps it.
            val onSucceed = { orderId: String, priceInCent: Int ->
                AnalysisUtils.sendDonateEvent(amount, method, orderId)
                EventBusUtils.post(DonateSuccessfullyEvent(method, worksId.toInt()))
            }

            when (method) {
                // Balance donations need no SDK step; the deal_batch_id from the repo result is
                // reported as the order id.
                Method.BALANCE -> {
                    val purchaseRes = DonateRepo.doDonate(worksId, amount, secretly, comment)
                    onSucceed(purchaseRes.deal_batch_id, amount)
                }

                Method.ALIPAY -> {
                    val orderInfo = AlipayRepo.createDonateOrder(worksId, amount, secretly, comment)
                    if (!orderInfo.hasFinished) {
                        AlipayRepo.callSdkPayment(orderInfo, mActivity, false, onFinish = { /* do nothing */ }, onFailed, onSucceed)
                    } else {
                        onSucceed(orderInfo.deal_batch_id, amount)
                    }
                }

                Method.WXPAY -> {
                    // When WeChat is missing, only the toast from checkIsWxInstalled is shown and
                    // no donate event is posted.
                    if (!checkIsWxInstalled()) {
                        return
                    }
                    val orderInfo = WXPayRepo.createDonateOrder(worksId, amount, secretly, comment)
                    if (!orderInfo.hasFinished) {
                        WXPayRepo.callSdkPayment(
                            orderInfo, mActivity, false, onFinish = { /* do nothing */ }, onFailed, onSucceed
                        )
                    } else {
                        onSucceed(orderInfo.deal_batch_id, amount)
                    }
                }
            }
        } catch (e: Exception) {
            throw PurchaseException(e)
        }
    }

    /**
     * Deposit orders always go through the SDK, with no already-finished shortcut, and the third
     * argument is true.
     */
    @Throws(PurchaseException::class)
    override fun deposit(amount: Int, method: Method) {
        // These are local functions so they can be passed as ::onFailed and ::onSucceed; onSucceed
        // ignores orderId and priceInCent and reports the requested amount.
        fun onFailed(e: Int) {
            onFailedCallback(e)
            EventBusUtils.post(DepositResultEvent(false, method))
        }

        fun onSucceed(orderId: String, priceInCent: Int) {
            EventBusUtils.post(DepositResultEvent(true, method))
            AnalysisUtils.sendDepositEvent(amount, method)
        }

        when (method) {
            Method.ALIPAY -> {
                try {
                    val orderInfo = AlipayRepo.createDepositOrder(amount)
                    AlipayRepo.callSdkPayment(
                        orderInfo, mActivity, true, onFinish = { /* do nothing */ }, ::onFailed, ::onSucceed
                    )
                } catch (e: Exception) {
                    throw PurchaseException(e)
                }
            }

            Method.WXPAY -> {
                try {
                    // A missing WeChat posts a failed DepositResultEvent so the deposit page
                    // learns of it, unlike the donate flow.
                    if (!checkIsWxInstalled()) {
                        EventBusUtils.post(DepositResultEvent(false, method))
                        return
                    }
                    val orderInfo = WXPayRepo.createDepositOrder(amount)
                    WXPayRepo.callSdkPayment(
                        orderInfo, mActivity, true, onFinish = { /* do nothing */ }, ::onFailed, ::onSucceed
                    )
                } catch (e: Exception) {
                    throw PurchaseException(e)
                }
            }

            else -> {
                // do nothing
            }
        }
    }

    // error codes: 0 verify failed, 1 verify timeout, 2 cancelled
    private val onFailedCallback: (Int) -> Unit = {
        when (it) {
            // Cancellation uses the one-argument toast, while the verify errors pass false as
            // well; after the toast, every code is logged as a Pay event with status failed and
            // the code as reason.
            2 -> {
                ToastUtils.showToast(R.string.purchase_error_cancelled)
            }
            0 -> {
                ToastUtils.showToast(R.string.purchase_error_verify_failed, false)
            }
            1 -> {
                ToastUtils.showToast(R.string.purchase_error_verify_timeout, false)
            }
            else -> {
                // Any code other than 0, 1 or 2 falls back to this fixed message.
                ToastUtils.showToast("支付失败", false)
            }
        }

        val extra = JSONObject().put("status", "failed").put("reason", it)
        Analysis.sendEventWithExtra("Pay", "", extra)
    }

    /**
     * Returns whether this package is installed and shows the not-installed toast when it is not;
     * callers rely on that toast and show none of their own.
     */
    private fun checkIsWxInstalled(): Boolean {
        return PackageUtils.isInstalled("com.tencent.mm").also {
            if (!it) {
                ToastUtils.showToast(Res.getString(R.string.toast_error_weixin_not_installed))
            }
        }
    }
}
