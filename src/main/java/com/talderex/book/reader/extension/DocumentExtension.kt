/*
 * Runs a jsoup CSS query on a nullable Document, returning null for a null document or any thrown
 * exception.
 */
package com.talderex.book.reader.extension

import org.jsoup.nodes.Document
import org.jsoup.select.Elements

inline fun Document?.trySelect(cssQuery: String): Elements? {
    var elements: Elements? = null
    try {
        elements = this?.select(cssQuery)
    } catch (e: Exception) {
    }
    return elements
}
