/*
 * A creation time, id and status code, all required with no defaults.
 */
package com.talderex.book.reader.entity.agentcenter

data class PriceApplication(
        val create_time: String,
        val id: String,
        val status: Int
)
