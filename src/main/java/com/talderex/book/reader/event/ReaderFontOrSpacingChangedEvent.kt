/*
 * Data class with a single Boolean flag; equality compares only that flag.
 */
package com.talderex.book.reader.event

data class ReaderFontOrSpacingChangedEvent(val changed: Boolean)
