/*
 * Flattens a nullable string onto one line: CR and LF become spaces, and null becomes empty.
 */
package com.talderex.book.reader.libs

fun String?.trimNewLine(): String =
    this?.replace("\n", " ")?.replace("\r", " ") ?: ""

@JvmName("trimNewLineOf")
fun trimNewLine(text: String?): String = text.trimNewLine()
