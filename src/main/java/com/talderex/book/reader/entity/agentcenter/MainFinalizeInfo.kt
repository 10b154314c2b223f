/*
 * Finalize message and flag, where the text is required and cannot be null.
 */
package com.talderex.book.reader.entity.agentcenter

data class MainFinalizeInfo(
        val text: String,
        val can_finalize: Boolean
)
