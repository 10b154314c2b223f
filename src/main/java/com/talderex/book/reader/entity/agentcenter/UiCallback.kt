/*
 * Contract for a single yes/no success result that callers can query.
 */
package com.talderex.book.reader.entity.agentcenter

interface UiCallback {
    fun isSuccess(): Boolean
}
