/*
 * Describes a list's loading, error, empty or hint state for display, with an optional sticky hint
 * and drawable.
 */
package com.talderex.book.reader.entity

import android.graphics.drawable.Drawable
import com.talderex.book.reader.R
import com.talderex.book.reader.libs.str

@Suppress("EnumEntryName")
data class ListLoadEntity(
    var status: ListLoadEntity.Status,
    var errorHint: String = str(R.string.general_list_load_failed),
    var emptyHint: String = str(R.string.general_list_load_empty),
    var wholePage: Boolean = false,
    var stickyHint: String? = null,
    var drawable: Drawable? = null,
    var drawableSize: Int? = null
) {
    enum class Status {
        LOADING, ERROR, EMPTY, HINT
    }
}
