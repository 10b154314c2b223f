package com.talderex.book.reader.network

/**
 * Helpers for describing requests in logs.
 */
object ArkRequest {
    /**
     * One "Name: value" line per header value, each line starting with a line break.
     */
    @JvmStatic
    fun formatHeaders(headers: Map<String, List<String>>): String {
        return headers.entries.joinToString("") { (name, values) ->
            values.joinToString("") { "\n$name: $it" }
        }
    }
}
