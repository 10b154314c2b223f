/*
 * Holds a single AccountInfo in its account_info field and nothing else.
 */
package com.talderex.book.reader.entity

data class RegisterAccountInfo(
    val account_info: AccountInfo
)
