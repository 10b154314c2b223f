/*
 * Runs one WeChat Pay payment at a time through shared singleton state. The caller first builds an
 * order with createDepositOrder, createPurchaseOrder or createDonateOrder. Then callSdkPayment
 * stores the deposit id, the depositOnly flag and three callbacks, and hands a request to the
 * WeChat app through WXUtils. The app's answer comes back as a WXPayEvent delivered by EventBus on
 * the main thread. onEventMainThread then verifies the deposit on a background task, retries when
 * a deal_batch_id is missing, and fires the stored callbacks. A second callSdkPayment before the
 * event arrives overwrites the first payment's id and callbacks.
 */
package com.talderex.book.reader.manager.payment.wxpay

import android.net.Uri
import android.text.TextUtils
import androidx.activity.ComponentActivity
import com.talderex.book.reader.R
import com.talderex.book.reader.alipay.PurchaseException
import com.talderex.book.reader.entity.VerifyResult
import com.talderex.book.reader.entity.WXOrderInfo
import com.talderex.book.reader.event.WXPayEvent
import com.talderex.book.reader.exception.ZeroDepositIdException
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.helper.CrashHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.manager.payment.IPayment
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.repo.DonateRepo
import com.talderex.book.reader.repo.PackagesPurchaseRepo
import com.talderex.book.reader.repo.WishListRepo
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.util.LogTag
import com.talderex.book.reader.util.ReaderUriUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.WXUtils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.modelpay.PayReq
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object WXPayRepo : BaseManager<WXOrderInfo>(
    "wxpay",
    WXOrderInfo::class.java), IPayment<WXOrderInfo> {
    /**
     * This is the deposit id of the order last handed to callSdkPayment, and verifyOrder posts it.
     * It is 0 after reset.
     */
    private var mWXDepositId = 0
    /**
     * When true, a valid verification counts as success even without a deal_batch_id, and no
     * retries are made.
     */
    private var depositOnly = false
    /**
     * The callbacks start as no-ops. The event handler replaces a callback with a no-op after
     * calling it, so a repeated event does not report twice.
     */
    private var onSuccessCallback: (transactionId: String?, amount: Int) -> Unit = { _, _ -> }
    private var onFailureCallback: (errorCode: Int) -> Unit = {}
    private var onFinishCallback: () -> Unit = {}

    /**
     * depositOnly is not cleared here; it keeps its last value until the next callSdkPayment.
     */
    fun reset() {
        mWXDepositId = 0
        onSuccessCallback = { _, _ -> }
        onFailureCallback = {}
        onFinishCallback = {}
    }

    @Throws(DataLoadException::class)
    override fun createDepositOrder(amount: Int): WXOrderInfo {
        // In the debug money-saving mode the amount becomes 1. Unlike the e-ink variant, no
        // use_qr_code flag is sent.
        return getSubManager("deposit", WXOrderInfo::class.java).post(RequestParam.json().also {
            it.append(
                "amount",
                if (DebugSwitch.on("app_debug_money_saving_mode")) 1 else amount
            )
        })
    }

    @Throws(DataLoadException::class)
    override fun createPurchaseOrder(itemToPurchase: Uri?, secretly: Boolean, autoCharge: Boolean): WXOrderInfo {
        // Same branching as the e-ink purchase order, plus type 101, which sends audio_track_ids
        // from PackagesPurchaseRepo. Types 5 and 101 require a non-null Uri because of the !!.
        return getSubManager("purchase", WXOrderInfo::class.java).post(if (ReaderUriUtils.getType(itemToPurchase) == 100) {
            RequestParam.json()
                .append("works_ids", WishListRepo.getCheckedWorksIdsWithSource())
                .append("is_private", true)
        } else if (ReaderUriUtils.getType(itemToPurchase) == 5){
            RequestParam.json()
                .append("works_ids",
                    PackagesPurchaseRepo.getPackagesIdsToPurchaseWithSource(itemToPurchase!!))
                .append("is_private", secretly)
                .append("is_auto_charge", autoCharge)
       } else if (ReaderUriUtils.getType(itemToPurchase) == 101){
            RequestParam.json()
                .append("audio_track_ids",
                    PackagesPurchaseRepo.getAudioIdsToPurchaseWithSource(itemToPurchase!!))
                .append("is_private", secretly)
                .append("is_auto_charge", autoCharge)
        } else {
            RequestParam.json()
                .appendItemToPurchase(itemToPurchase)
                .append("is_private", secretly)
                .append("is_auto_charge", autoCharge)
        })
    }

    @Throws(DataLoadException::class)
    override fun createDonateOrder(worksId: String?, amount: Int, secretly: Boolean, comment: String): WXOrderInfo {
        // A null worksId throws NullPointerException before DonateRepo is called.
        return DonateRepo.getWXPayDonateOrderInfo(worksId!!, amount, secretly, comment)
    }

    @Throws(PurchaseException::class)
    override fun callSdkPayment(
        orderInfo: WXOrderInfo,
        activity: ComponentActivity?,
        depositOnly: Boolean,
        onFinish: () -> Unit,
        onFailed: (errorCode: Int) -> Unit,
        onVerifySuccess: (transactionId: String, amount: Int) -> Unit) {
        // The check runs before any field is assigned, so a missing app leaves the previous
        // payment's id and callbacks untouched.
        if (!WXUtils.checkInstallation()) {
            throw PurchaseException(Res.getString(R.string.toast_error_weixin_not_installed))
        }

        // State is stored before the request is sent, so that the later WXPayEvent verifies this
        // deposit and reaches these callbacks.
        mWXDepositId = orderInfo.depositId
        // A deposit may be verified without a deal id; the callback then gets an empty one.
        onSuccessCallback = { id, amount -> onVerifySuccess(id ?: "", amount) }
        onFailureCallback = onFailed
        onFinishCallback = onFinish
        this.depositOnly = depositOnly

        // A non-empty preEntrustWebId selects a business webview request carrying only that id.
        // Otherwise a PayReq is filled from the appPayInfo fields.
        if (!TextUtils.isEmpty(orderInfo.preEntrustWebId)) {
            WXUtils.sendPayReq(
                WXOpenBusinessWebview.Req().apply {
                    businessType = 12 // 微信指定类型
                    queryInfo = hashMapOf("pre_entrustweb_id" to orderInfo.preEntrustWebId)
                }
            )
        } else {
            WXUtils.sendPayReq(PayReq().apply {
                appId = orderInfo.appPayInfo.appId
                partnerId = orderInfo.appPayInfo.partnerId
                prepayId = orderInfo.appPayInfo.prepayId
                packageValue = orderInfo.appPayInfo.packageValue
                nonceStr = orderInfo.appPayInfo.nonceStr
                timeStamp = orderInfo.appPayInfo.timestamp
                sign = orderInfo.appPayInfo.sign
            })
        }

        // A zero deposit id does not stop the payment. It is only logged, and a later verification
        // would post deposit_id 0.
        if (orderInfo.depositId == 0) {
            Logger.ec(LogTag.PURCHASE, ZeroDepositIdException())
        }

    }

    @Throws(DataLoadException::class)
    private fun verifyOrder(depositId: Int): VerifyResult {
        return getSubManager("verify", VerifyResult::class.java).post(RequestParam.json().also {
            it.append("deposit_id", depositId)
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WXPayEvent) {
        Logger.d("received WXPayEvent " + event)

        // There are three outcomes. ERR_OK leads to server verification, a user cancel reports
        // failure code 2, and anything else, including a null response, reports code 3.
        if (event.mResp != null && event.mResp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The first lambda handles exceptions thrown by the body, for example a
            // DataLoadException from verifyOrder. It reports failure code 3, clears the failure
            // callback and posts the exception.
            doAsync({
                onFailureCallback(3)
                onFailureCallback = {}
                CrashHelper.postCaughtException(it)
            }) {
                // onFinish fires once, before verification starts, so it does not mean the payment
                // was confirmed.
                onFinishCallback()
                onFinishCallback = {}
                var verifyResult = verifyOrder(mWXDepositId)

                // An invalid verification skips retries and reports code 0. For a valid one that
                // is not deposit-only and lacks a deal_batch_id, up to 4 more verifyOrder calls
                // are made.
                if (verifyResult.isValid) {
                    var timeout = 500L
                    var retryCount = 0
                    // 非纯充值时，重试获取 deal_batch_id，间隔逐次翻倍
                    while (!depositOnly && retryCount < 4 && verifyResult.deal_batch_id.isNullOrEmpty()) {
                        Logger.ic("retry getting deal_batch_id $retryCount $timeout")

                        verifyResult = verifyOrder(mWXDepositId)
                        // The sleep comes after each retry's call and doubles each time: 500,
                        // 1000, 2000 and 4000 ms. That is at most 5 verify calls and 7.5 seconds
                        // of sleeping.
                        Thread.sleep(timeout)
                        timeout *= 2
                        retryCount++
                    }


                    // The success callback receives deal_batch_id, which may be null for a
                    // deposit-only payment; the wrapper set in callSdkPayment turns null into an
                    // empty string.
                    if(depositOnly || !(verifyResult.deal_batch_id.isNullOrEmpty())){
                        onSuccessCallback(verifyResult.deal_batch_id, verifyResult.amount)
                        onSuccessCallback = { _, _ -> }
                    }else{
                        // Code 1 means the deposit was valid but deal_batch_id was still empty
                        // after all retries.
                        onFailureCallback(1)
                        CrashHelper.postCaughtException(PurchaseException("failing to fetch deal_batch_id," +
                                "depositId = $mWXDepositId"))
                    }
                } else {
                    onFailureCallback(0)
                    onFailureCallback = {}
                }
            }
        } else if (WXPayException(event.mResp).isCanceledByUser) {
            // WXPayException is built only to test for ERR_USER_CANCEL; it is never thrown here.
            onFailureCallback(2)
            onFailureCallback = {}
            CrashHelper.postCustomError("WXPay", "status" to "canceledByUser")
        } else {
            onFailureCallback(3)
            onFailureCallback = {}
            CrashHelper.postCustomError("WXPay", "status" to "failed")
        }
    }
}
