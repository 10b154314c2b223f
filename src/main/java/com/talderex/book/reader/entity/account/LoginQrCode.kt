/*
 * Carries a QR login code together with its image and an IP string.
 */
package com.talderex.book.reader.entity.account

data class LoginQrCode(
    val code: String,
    val img: String,
    val ip: String
)
