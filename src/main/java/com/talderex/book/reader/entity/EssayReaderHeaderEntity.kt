/*
 * Wraps a single Essay in its own type and holds nothing else.
 */
package com.talderex.book.reader.entity

data class EssayReaderHeaderEntity(
    val essay: Essay,
)
