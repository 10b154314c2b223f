/*
 * One callback contract for pages that are told when they are exposed.
 */
package com.talderex.book.reader.fragment.tab

interface ExposablePage {
    fun onExpose()
}
