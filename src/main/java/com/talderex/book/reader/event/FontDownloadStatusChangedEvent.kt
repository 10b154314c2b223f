/*
 * Reports a font download outcome; success defaults to false when omitted.
 */
package com.talderex.book.reader.event

data class FontDownloadStatusChangedEvent(val name: Any, val success: Boolean = false)
