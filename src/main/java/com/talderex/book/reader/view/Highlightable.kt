/*
 * Contract for views that can visually emphasize themselves on request.
 */
package com.talderex.book.reader.view

interface Highlightable {
    fun highlight()
}
