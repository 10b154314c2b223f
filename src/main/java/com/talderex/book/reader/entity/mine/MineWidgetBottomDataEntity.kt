/*
 * Holds a count and builds its display text from a string resource once, at construction.
 */
package com.talderex.book.reader.entity.mine

import com.talderex.book.reader.R
import com.talderex.book.reader.util.Res

data class MineWidgetBottomDataEntity(
        val count: Int) {

    var str: CharSequence = Res.getString(R.string.text_archive_works_count, count)
}
