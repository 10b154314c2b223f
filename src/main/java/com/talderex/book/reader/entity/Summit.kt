/*
 * Holds a summit's text, prefix and background color, each possibly null.
 */
package com.talderex.book.reader.entity

data class Summit(
        val text: String?,
        val prefix: String?,
        val bgColor: String?)
