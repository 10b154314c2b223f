/*
 * Pairs nullable text with a nullable color string for display.
 */
package com.talderex.book.reader.viewbinder.store

data class ColorText (
        val color: String?,
        val text: String?
)
