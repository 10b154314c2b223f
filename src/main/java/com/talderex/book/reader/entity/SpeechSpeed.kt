/*
 * Pairs a speech speed's display label with its integer value.
 */
package com.talderex.book.reader.entity

data class SpeechSpeed(val displayName: String, val value: Int)
