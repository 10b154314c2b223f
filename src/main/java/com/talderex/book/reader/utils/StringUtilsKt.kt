/*
 * Joins messages into one RichText. A double line break goes between neighbouring messages, and
 * its size span sets the gap height from paragraphSpaceDp converted to pixels.
 */
package com.talderex.book.reader.utils

import android.text.style.AbsoluteSizeSpan
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils

object StringUtilsKt {
    fun formatMsgs(
        msgs: List<String>,
        paragraphSpaceDp: Float,
    ): RichText {
        val richText = RichText().append("")
        msgs.forEachIndexed { index, msg ->
            richText
                .append(msg)
                .appendWithSpansIf(
                    index != msgs.lastIndex,
                    "\n\n",
                    AbsoluteSizeSpan(Utils.dp2pixel(paragraphSpaceDp))
                )
        }
        return richText
    }
}
