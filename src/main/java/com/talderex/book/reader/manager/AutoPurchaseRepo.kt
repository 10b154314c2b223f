/*
 * Gives a default paged Lister of WorksSubscription items from the purchases/auto_charges
 * endpoint.
 */
package com.talderex.book.reader.manager

import com.talderex.book.reader.entity.WorksSubscription

object AutoPurchaseRepo : BaseManager<WorksSubscription>(
    "purchases/auto_charges",
    WorksSubscription::class.java
) {
    fun getList(): Lister<WorksSubscription> {
        return defaultLister()
    }
}
