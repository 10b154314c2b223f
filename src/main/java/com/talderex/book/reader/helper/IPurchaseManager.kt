/*
 * Declares three payment operations: buying an item given by Uri, donating to a works id, and
 * depositing an amount. Each takes a PurchaseHelper.Method and is declared to throw
 * PurchaseException.
 */
package com.talderex.book.reader.helper

import android.net.Uri
import com.talderex.book.reader.alipay.PurchaseException

interface IPurchaseManager {

    @Throws(PurchaseException::class)
    fun doPurchase(
            itemToPurchase: Uri,
            secretly: Boolean,
            method: PurchaseHelper.Method,
            autoCharge: Boolean? = false,
            amountToPay: Int
    )


    /**
     * The comment argument defaults to an empty string when omitted.
     */
    @Throws(PurchaseException::class)
    fun donate(
            worksId: String,
            amount: Int,
            secretly: Boolean,
            method: PurchaseHelper.Method,
            comment: String = ""
    )


    @Throws(PurchaseException::class)
    fun deposit(
            amount: Int,
            method: PurchaseHelper.Method
    )

}
