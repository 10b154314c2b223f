/*
 * Binds the purchases_v2 endpoint to PurchaseRecordV2 and adds a keyword search.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.PurchaseRecordV2
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.manager.Lister

object PurchaseV2Repo : BaseManager<PurchaseRecordV2>("purchases_v2",
    PurchaseRecordV2::class.java) {
    fun search(query: String): Lister<PurchaseRecordV2> {
        // The query goes into the filter as given, under the key word, and is applied to a lister
        // on the search sub-path.
        val dataFilter = DataFilter().append("word", query)

        return defaultLister().restPath("search").filter(dataFilter)
    }
}
