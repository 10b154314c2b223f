/*
 * Named page strings for the store sections, passed as fragment arguments.
 */
package com.talderex.book.reader.constant

object StorePageName {
    val ORIGINAL_WORKS = "origin_works"
    val BOOK = "book"
    val MAGAZINE = "magazine"
    val PROMOTION = "promotion"
}
