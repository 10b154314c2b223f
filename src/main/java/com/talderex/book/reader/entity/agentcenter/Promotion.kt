/*
 * Every field has a default, so Promotion() yields zero ids and price plus null dates and remark.
 */
package com.talderex.book.reader.entity.agentcenter

import java.util.Date

data class Promotion(
        val id: Int = 0,
        val event_id: Int = 0,
        val beginTime: Date? = null,
        val endTime: Date? = null,
        val price: Int = 0,
        val remark: String? = null
)
