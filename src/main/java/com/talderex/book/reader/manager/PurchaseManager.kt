package com.talderex.book.reader.manager

import android.net.Uri
import com.talderex.book.reader.entity.Bill
import com.talderex.book.reader.entity.DepositRecord
import com.talderex.book.reader.entity.PurchaseRecordV2
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.repo.PurchaseV2Repo

/**
 * The user's deposits ("purchases/deposits") and the search of the user's purchases.
 */
object PurchaseManager : BaseManager<DepositRecord>("purchases/deposits", DepositRecord::class.java) {

    fun listForDeposit(): Lister<DepositRecord> = list()

    fun search(query: String): Lister<PurchaseRecordV2> = PurchaseV2Repo.search(query)

    /** What buying the item of the uri (null: none) comes to: price, coupons and deposit used, amount to pay. */
    @Throws(DataLoadException::class)
    fun getBill(uri: Uri?): Bill =
        BaseManager("purchases/bill", Bill::class.java).get(RequestParam.queryString().appendItemToPurchase(uri))
}
