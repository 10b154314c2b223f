/*
 * Data class pairing a book id with the requested auto-charge on or off state.
 */
package com.talderex.book.reader.event

data class AutoChargeClickEvent(val bookId: Int, val enable: Boolean)
