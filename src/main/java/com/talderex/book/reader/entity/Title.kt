/*
 * A title described by an optional background colour string, Icon image and link.
 */
package com.talderex.book.reader.entity

data class Title(
    val bgColor: String?,
    val image: Icon?,
    val link: String?,
)
