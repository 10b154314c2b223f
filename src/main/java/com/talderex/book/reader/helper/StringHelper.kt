/*
 * Builds display text. formatMsgs joins messages into RichText, and formatQueryString joins the
 * non-empty key-value pairs into a query string.
 */
package com.talderex.book.reader.helper

import android.text.style.AbsoluteSizeSpan
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils

object StringHelper {
    fun formatMsgs(msgs: List<String>?): RichText {
        val result = RichText().append("")
        // A null list gives an empty RichText; the 5dp-sized blank line is added between messages
        // only, not after the last one.
        msgs?.forEachIndexed { index, msg ->
            result.append(msg)
                .appendWithSpansIf(
                    index != msgs.lastIndex,
                    "\n\n",
                    AbsoluteSizeSpan(Utils.dp2pixel(5f))
                )
        }
        return result
    }

    fun formatQueryString(
        path: String? = null,
        vararg pairs: Pair<String, Any?>
    ): String {
        val builder = StringBuilder()
        if (path != null) {
            builder.append(path)
            builder.append("/?")
        }
        // Example: path "a" with x to 1, y to null and z to "b" gives "a/?x=1&z=b". Without a path
        // the result has no "?".
        var isDivide = true
        for (pair in pairs) {
            if (pair.second == null || pair.second.toString().isEmpty()) {
                continue
            }
            if (isDivide) {
                isDivide = false
            } else {
                builder.append("&")
            }
            builder.append(pair.first + "=" + pair.second)
        }

        return builder.toString()
    }
}
