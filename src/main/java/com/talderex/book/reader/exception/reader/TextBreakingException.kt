/*
 * A Throwable whose message appends the latest PageMetrics to the caller's text.
 */
package com.talderex.book.reader.exception.reader

import com.talderex.book.reader.content.PageMetrics

class TextBreakingException(msg: String) : Throwable(generateInfo(msg)) {
    companion object {
        private fun generateInfo(msg: String): String {
            return StringBuilder().apply {
                append(msg)
                // This runs while the exception is constructed, so it records the metrics current
                // at that moment.
                append("\nPageMetrics:" + PageMetrics.getLast())
            }.toString()
        }

    }
}
