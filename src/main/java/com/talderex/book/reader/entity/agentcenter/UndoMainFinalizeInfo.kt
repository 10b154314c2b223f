/*
 * Display text paired with a flag saying whether unfinalizing is allowed.
 */
package com.talderex.book.reader.entity.agentcenter

data class UndoMainFinalizeInfo(
        val text: String,
        val can_unfinalize: Boolean
)
