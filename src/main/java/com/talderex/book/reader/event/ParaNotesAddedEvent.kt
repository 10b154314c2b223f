/*
 * Holds a position that matches only a page number equal to it.
 */
package com.talderex.book.reader.event

class ParaNotesAddedEvent(val position: Int) {
    fun isValidFor(page: Int): Boolean {
        return position == page
    }
}
