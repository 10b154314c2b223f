/*
 * Carries a font name and an integer download progress value.
 */
package com.talderex.book.reader.event

data class FontDownloadProgressChangedEvent(val progress: Int, val fontName: String)
