package com.talderex.book.reader.constant

/**
 * The language of a text paragraph; text not in Chinese is marked so it is laid out as such.
 */
enum class Language {
    CN,
    EN
}
