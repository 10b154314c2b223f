/*
 * Same two fields as UndoMainFinalizeInfo, declared in reverse constructor order.
 */
package com.talderex.book.reader.entity.agentcenter

data class UnfinalizeInfo(
        val can_unfinalize: Boolean,
        val text: String
)
