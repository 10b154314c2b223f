/*
 * Holds a page's raw URI, an optional route and id, and an extra map, and derives pageUri by
 * keeping absolute URIs and giving relative paths the app scheme.
 */
package com.talderex.book.reader.page

abstract class PageInfo(
        private val rawPageUri: String,
        private val routeUri: String? = null,
        val uriId: Int? = null,
        val extra: Map<String, String>? = null
)  {
        val pageUri: String
                get() {
                        if (rawPageUri.contains("://")) {
                                return rawPageUri
                        }
                        // Relative paths get the app scheme, without a leading slash
                        return "ark:///${if (rawPageUri.startsWith("/")) rawPageUri.replaceFirst("/", "") else rawPageUri}"
                }

}
