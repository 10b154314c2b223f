package com.talderex.book.reader.page

/**
 * Pages expose a numeric identifier used to tell screens apart.
 */
interface IPage {
    val pageId: Int
}
