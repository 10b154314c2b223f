package com.talderex.book.reader.manager

import android.net.Uri
import com.talderex.book.reader.entity.Bill
import com.talderex.book.reader.entity.DepositRecord
import com.talderex.book.reader.entity.PurchaseRecordV2
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.repo.PurchaseV2Repo

/**
 * The user's deposits ("purchases/deposits"), the bill of an item to buy, and the search of the user's purchases.
 */
object PurchaseManager : BaseManager<DepositRecord>("purchases/deposits", DepositRecord::class.java) {

    fun listForDeposit(): Lister<DepositRecord> = list()

    /** The bill for the item the purchase uri names: its price, coupons and what the balance covers. */
    fun getBill(uri: Uri?): Bill = getSubManager("bill", Bill::class.java).get(RequestParam.queryString().appendItemToPurchase(uri))

    fun search(query: String): Lister<PurchaseRecordV2> = PurchaseV2Repo.search(query)
}
