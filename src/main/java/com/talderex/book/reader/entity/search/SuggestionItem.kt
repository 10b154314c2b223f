/*
 * Holds one search suggestion entry's fields. Callers can only read them, because the setters are
 * private.
 */
package com.talderex.book.reader.entity.search

class SuggestionItem {
    var hot_level: Int = 0
        private set
    var id: Int = 0
        private set
    var is_hot: Boolean = false
        private set
    val url = ""
    val text = ""
    val data_type = ""
}
