/*
 * Holds a suggested work's fields. Callers can only read them, because id's setter is private.
 */
package com.talderex.book.reader.entity.search

class SuggestionWorks {
    var id: Int = 0
        private set
    val translator = ""
    val author = ""
    val cover_url = ""
    val works_id = ""
    val title = ""
    val url = ""
    val reason = ""
}
