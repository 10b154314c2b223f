/*
 * Carries one optional acknowledgement string, which may be null.
 */
package com.talderex.book.reader.entity

data class EssayAcknowledgeEntity(
    val acknowledge: String?,
)
