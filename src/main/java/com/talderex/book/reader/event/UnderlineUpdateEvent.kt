/*
 * Underline update for one book, giving a style code and a text range.
 */
package com.talderex.book.reader.event

import com.talderex.book.reader.content.page.Range

data class UnderlineUpdateEvent(val bookId: Int, val style: Int, val range: Range)
