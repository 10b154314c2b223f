/*
 * Holds one purchase-history entry with amounts, target, type code and time. Its cache identity is
 * the target's title, and timeString formats the time through DateUtils.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.util.DateUtils
import java.util.Date

data class PurchaseHistoryDetailEntity(
    val amount: Int,
    val settle_amount: Int,
    val target: Target,
    val type: Int,
    val time: Date
) :
    Identifiable {

    override val id: Any
        get() = target.title

    val timeString: String
        get() = DateUtils.formatDateTime(time)

    data class Target(val title: String, val id: Int)
}
