package com.talderex.book.reader.manager

import com.talderex.book.reader.entity.DepositRecord
import com.talderex.book.reader.entity.PurchaseRecordV2
import com.talderex.book.reader.repo.PurchaseV2Repo

/**
 * The user's deposits ("purchases/deposits") and the search of the user's purchases.
 */
object PurchaseManager : BaseManager<DepositRecord>("purchases/deposits", DepositRecord::class.java) {

    fun listForDeposit(): Lister<DepositRecord> = list()

    fun search(query: String): Lister<PurchaseRecordV2> = PurchaseV2Repo.search(query)
}
