/*
 * Holds a link plus separate pad and phone image strings.
 */
package com.talderex.book.reader.entity

data class Props(
    val link: String,
    val pad_img: String,
    val phone_img: String
)
