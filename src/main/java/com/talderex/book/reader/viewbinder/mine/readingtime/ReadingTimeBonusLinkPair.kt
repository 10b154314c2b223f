/*
 * Pairs a link label with its URI string, which is parsed when the module's links are built.
 */
package com.talderex.book.reader.viewbinder.mine.readingtime

data class ReadingTimeBonusLinkPair(val linkText: String, val linkUri: String)
