/*
 * Sizes a view through the given ViewUtils.Builder: half a dp wide, 12dp tall, with a 10dp left
 * margin.
 */
package com.talderex.book.reader.view

import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.util.ViewUtils

internal object NoteEditBottomViewClosure1x5x1 : (ViewUtils.Builder) -> Unit {
    override fun invoke(builder: ViewUtils.Builder) {
        builder.width(1.dp / 2)
        builder.height(12.dp)
        builder.leftMargin(10.dp)
    }
}
