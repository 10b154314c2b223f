/*
 * Creates WeChat Pay orders on the server for the e-ink client and checks whether they were paid,
 * but never opens the WeChat app itself. It extends BaseManager under the "wxpay" path. Each
 * request posts JSON through a sub-manager ("deposit", "purchase" or "verify") and parses the
 * reply into the type passed to getSubManager. The deposit and purchase orders both carry
 * use_qr_code set to true. Donation orders are delegated to DonateRepo.
 */
package com.talderex.book.reader.manager.payment.wxpay

import android.net.Uri
import com.talderex.book.reader.entity.EInkWXOrderInfo
import com.talderex.book.reader.entity.VerifyResult
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.repo.DonateRepo
import com.talderex.book.reader.repo.PackagesPurchaseRepo
import com.talderex.book.reader.repo.WishListRepo
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.util.ReaderUriUtils

object EInkPayRepo : BaseManager<EInkWXOrderInfo>(
    "wxpay", EInkWXOrderInfo::class.java) {

    @Throws(DataLoadException::class)
    fun createDepositOrder(amount: Int): EInkWXOrderInfo {
        // When the debug switch is on, the server is asked for 1 whatever amount was passed, so a
        // deposit of 3000 is sent as 1.
        return getSubManager("deposit", EInkWXOrderInfo::class.java).post(
            RequestParam.json().append(
                "amount",
                if (DebugSwitch.on("app_debug_money_saving_mode")) 1 else amount
            ).append("use_qr_code", true))
    }

    @Throws(DataLoadException::class)
    fun createPurchaseOrder(itemToPurchase: Uri?, secretly: Boolean, autoCharge: Boolean): EInkWXOrderInfo {
        // Type 100 reads its ids from WishListRepo and always sends is_private true, ignoring both
        // secretly and autoCharge. Type 5 dereferences itemToPurchase with !!, so a null Uri there
        // throws NullPointerException. The trailing use_qr_code append applies to whichever branch
        // was built.
        return getSubManager("purchase", EInkWXOrderInfo::class.java).post(if (ReaderUriUtils.getType(itemToPurchase) == 100) {
            RequestParam.json()
                .append("works_ids", WishListRepo.getCheckedWorksIdsWithSource())
                .append("is_private", true)
        } else if (ReaderUriUtils.getType(itemToPurchase) == 5){
            RequestParam.json()
                .append("works_ids",
                    PackagesPurchaseRepo.getPackagesIdsToPurchaseWithSource(itemToPurchase!!))
                .append("is_private", secretly)
                .append("is_auto_charge", autoCharge)
        } else {
            RequestParam.json()
                .appendItemToPurchase(itemToPurchase)
                .append("is_private", secretly)
                .append("is_auto_charge", autoCharge)
        }.append("use_qr_code", true))
    }

    @Throws(DataLoadException::class)
    fun createDonateOrder(worksId: String?, amount: Int, secretly: Boolean, comment: String): EInkWXOrderInfo {
        // A null worksId throws NullPointerException here, before any request is sent.
        return DonateRepo.getWXPayDonateOrderInfoForEInk(worksId!!, amount, secretly, comment)
    }

    @Throws(DataLoadException::class)
    fun verifyOrder(depositId: Int): VerifyResult {
        // The returned VerifyResult is whatever the server reports for this deposit id; nothing
        // here retries.
        return getSubManager("verify", VerifyResult::class.java).post(RequestParam.json().also { it.append("deposit_id", depositId) })
    }
}
