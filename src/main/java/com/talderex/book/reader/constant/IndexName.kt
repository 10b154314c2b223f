/*
 * Holds two string names as plain vals rather than const.
 */
package com.talderex.book.reader.constant

object IndexName {
    val RECOMMENDATION = "recommendation"
    val ORIGINAL_WORKS = "original_works"
}
