/*
 * Maps a type key to an empty-state hint string.
 */
package com.talderex.book.reader.entity.mine

import com.talderex.book.reader.R
import com.talderex.book.reader.libs.str

data class MineWidgetEmptyHintEntity(
        val type: String) {
    var emptyHintStr: CharSequence
        get() = when (type) {
            Type.FEED -> str(R.string.hint_no_feed_update)
            Type.OWN -> str(R.string.hint_no_own_works)
            else -> str(R.string.hint_no_own_works)
        }
        set(value) {
            // Setting always throws because the text is derived from type. Any type other than
            // FEED yields the own-works hint.
            throw UnsupportedOperationException("set method for emptyHintStr is not supported")
        }

    object Type {
        val FEED = "feed"
        val OWN = "own"
    }
}
