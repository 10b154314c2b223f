/*
 * Creates deposit, purchase and donation orders through the "alipay" manager, passes an order to
 * the payment SDK, then verifies the SDK result with the server. callSdkPayment takes the
 * AliOrderInfo returned by a create method and reports the outcome only through its callbacks.
 * verifyOrder parses the SDK result string; for purchases the verification is repeated with
 * doubling delays until a deal_batch_id arrives.
 */
package com.talderex.book.reader.manager.payment

import android.net.Uri
import androidx.activity.ComponentActivity
import com.talderex.book.reader.R
import com.talderex.book.reader.alipay.AlipayException
import com.talderex.book.reader.alipay.MobileSecurePayer
import com.talderex.book.reader.alipay.PurchaseException
import com.talderex.book.reader.entity.AliOrderInfo
import com.talderex.book.reader.entity.VerifyResult
import com.talderex.book.reader.helper.CrashHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.repo.DonateRepo
import com.talderex.book.reader.repo.PackagesPurchaseRepo
import com.talderex.book.reader.repo.WishListRepo
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.util.LogTag
import com.talderex.book.reader.util.ReaderUriUtils
import com.talderex.book.reader.util.Res

object AlipayRepo : BaseManager<AliOrderInfo>("alipay", AliOrderInfo::class.java), IPayment<AliOrderInfo> {

    @Throws(DataLoadException::class)
    override fun createDepositOrder(amount: Int): AliOrderInfo {
        // Posts the amount to the "deposit" sub-manager; with debug switch
        // app_debug_money_saving_mode on, the amount sent is 1 whatever the caller asked.
        return getSubManager("deposit", AliOrderInfo::class.java)
                .post(
                        RequestParam.json().append(
                                "amount", if (DebugSwitch.on("app_debug_money_saving_mode")) 1 else amount
                        )
                )
    }

    @Throws(DataLoadException::class)
    override fun createPurchaseOrder(itemToPurchase: Uri?, secretly: Boolean, autoCharge: Boolean)
            : AliOrderInfo {
        // The body depends on ReaderUriUtils.getType of the uri, called again for each branch
        // checked: types 100, 5 and 101 send ids from the wish list or package repo, any other
        // type goes through appendItemToPurchase.
        val params: JsonRequestParam = when {
            ReaderUriUtils.getType(itemToPurchase) == 100 -> {
                // This branch ignores secretly and autoCharge: the order is always sent as private
                // and carries no auto-charge flag.
                RequestParam.json().append("works_ids", WishListRepo.getCheckedWorksIdsWithSource()).append("is_private", true)
            }
            ReaderUriUtils.getType(itemToPurchase) == 5 -> {
                // Types 5 and 101 assert itemToPurchase is non-null, so a null uri throws here.
                RequestParam.json().append("works_ids", PackagesPurchaseRepo.getPackagesIdsToPurchaseWithSource(itemToPurchase!!))
                        .append("is_private", secretly)
                        .append("is_auto_charge", autoCharge)
            }
            ReaderUriUtils.getType(itemToPurchase) == 101 -> {
                RequestParam.json().append("audio_track_ids", PackagesPurchaseRepo.getAudioIdsToPurchaseWithSource(itemToPurchase!!))
                        .append("is_private", secretly)
                        .append("is_auto_charge", autoCharge)

            }
            else -> {
                RequestParam.json().appendItemToPurchase(itemToPurchase)
                        .append("is_private", secretly)
                        .append("is_auto_charge", autoCharge)
            }
        }
        return getSubManager("purchase", AliOrderInfo::class.java).post(params)
    }

    @Throws(DataLoadException::class)
    override fun createDonateOrder(worksId: String?, amount: Int, secretly: Boolean,
                                   comment: String): AliOrderInfo {
        // Delegates to DonateRepo; worksId must be non-null.
        return DonateRepo.getAliPayDonateOrderInfo(worksId!!, amount, secretly, comment)
    }

    @Throws(DataLoadException::class, AlipayException::class, InterruptedException::class)
    override fun callSdkPayment(orderInfo: AliOrderInfo, activity: ComponentActivity?,
                                depositOnly: Boolean,
                                onFinish: () -> Unit,
                                onFailed: (Int) -> Unit,
                                onVerifySuccess: (String, Int) -> Unit
    ) {
        with(orderInfo) {
            try {
                // pay returns the raw SDK result string, asserted non-null below; onFinish fires
                // right after it, before any server verification.
                val result = MobileSecurePayer().pay(order, activity)
                onFinish()
                // verify payment result
                var verifyResult = verifyOrder(result!!, depositId)

                if (verifyResult.isValid) {
                    var retryPeriod = IPayment.RETRY_PERIOD.toLong()
                    var retryCount = 0

                    // For purchases the server may not have a deal_batch_id yet; with RETRY_PERIOD
                    // 500 and RETRY_MAX_TIME 4 it re-verifies up to four times, sleeping 500,
                    // 1000, 2000 and 4000 ms after each try, 7.5 s in all on the calling thread.
                    while (!depositOnly && retryCount < IPayment.RETRY_MAX_TIME && verifyResult.deal_batch_id.isNullOrEmpty()) {
                        Logger.ic("retry getting deal_batch_id $retryCount $retryPeriod")

                        verifyResult = verifyOrder(result, depositId)
                        Thread.sleep(retryPeriod)
                        retryCount += 1
                        retryPeriod *= 2
                    }

                    // Deposits skip the id check and go straight to onVerifySuccess.
                    if (!depositOnly && verifyResult.deal_batch_id.isNullOrEmpty()) {
                        onFailed(IPayment.ErrorCode.VERIFY_TIMEOUT)
                        CrashHelper.postCaughtException(PurchaseException("failing to fetch deal_batch_id,depositId = $depositId"))
                    } else {
                        onVerifySuccess(verifyResult.deal_batch_id, verifyResult.amount)
                    }
                } else {
                    onFailed(IPayment.ErrorCode.VERIFY_FAILED)
                }
            } catch (e: AlipayException) {
                if (e.canceledByUser) {
                    onFailed(IPayment.ErrorCode.CANCELED_BY_USER)
                } else {
                    onFailed(IPayment.ErrorCode.UNKNOWN)
                    Logger.ec(LogTag.PURCHASE, e)
                }
                throw e
            }
        }
    }


    @Throws(DataLoadException::class, AlipayException::class)
    private fun verifyOrder(result: String, depositId: Int): VerifyResult {
        // The result must contain &sign_type=, else indexOf gives -1 and substring throws; the
        // sign is read after &sign=" with its last character dropped, so for
        // a=1&sign_type="T"&sign="XYZ" the signed text is a=1 and the sign is XYZ.
        val verifyResult = result.substring(0, result.indexOf("&sign_type="))
        val verifySign = result.substring(result.indexOf("&sign=\"") + "&sign=\"".length).let { it.substring(0, it.length - 1) }
        val params = RequestParam.json()
                .append("result", verifyResult)
                .append("deposit_id", depositId)
                .append("sign", verifySign)

        val verifyResponse = getSubManager("verify", VerifyResult::class.java).post(params)
        if (verifyResponse.isValid) {
            return verifyResponse
        } else {
            // An invalid server answer becomes a non-cancel AlipayException, which callSdkPayment
            // reports as UNKNOWN.
            throw AlipayException(Res.getString(R.string.purchase_error_verify_failed), false)
        }
    }
}
