/*
 * Data event with a success flag and two change flags; its id also goes to the WorksEvent base.
 */
package com.talderex.book.reader.event

data class WorksSyncedEvent(
        val success: Boolean,
        val id: Int,
        val bookmarkChanged: Boolean,
        val noteChanged: Boolean
) : WorksEvent(id)
