/*
 * Holds one hot search term and its hot level, zero by default.
 */
package com.talderex.book.reader.view

data class HotWord(val text: String?, val hot_level: Int = 0)
