/*
 * Requires each implementer to report an integer page id.
 */
package com.talderex.book.reader.page

interface IPage {
    fun getPageId(): Int
}
