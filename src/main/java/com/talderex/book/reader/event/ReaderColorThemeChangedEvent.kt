/*
 * Data class holding one integer theme value; equality compares only that value.
 */
package com.talderex.book.reader.event

data class ReaderColorThemeChangedEvent(val dayNightTheme: Int)
