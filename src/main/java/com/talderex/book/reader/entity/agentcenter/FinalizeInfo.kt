/*
 * Holds a finalize message and flag; text defaults to empty yet still accepts null.
 */
package com.talderex.book.reader.entity.agentcenter

data class FinalizeInfo(
        val text: String? = "",
        val can_finalize: Boolean
)
