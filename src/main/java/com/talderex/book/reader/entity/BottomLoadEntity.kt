/*
 * Holds the state of a list's bottom loading row: a Status plus hint texts, with error and empty
 * defaults read from string resources.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.R
import com.talderex.book.reader.libs.str

data class BottomLoadEntity (
    var status: Status,
    var errorHint: String = str(R.string.general_list_load_failed),
    var emptyHint: String = str(R.string.general_list_load_empty),
    var wholePage: Boolean = false,
    var stickyHint: String? = null,
) {
    enum class Status {
        LOADING,
        ERROR,
        EMPTY,
        HINT,
    }
}
