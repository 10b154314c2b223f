/*
 * Holds an image source with its width and height as integers.
 */
package com.talderex.book.reader.viewbinder.store

data class Badge (
    val src: String, val width: Int, val height: Int
)
