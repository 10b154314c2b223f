/*
 * Donation record keyed by a string id via Identifiable, linking a donator, a work, an integer
 * amount and a batch id.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable
import java.util.Date

class Donate(
        override val id: String,
        val works: WorksV1,
        val donator: UserInfo,
        val createTime: Date,
        val amount: Int,
        val deal_batch_id: String,
        val comment: String
) : Identifiable {

}
