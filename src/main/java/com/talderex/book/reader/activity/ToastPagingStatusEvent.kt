package com.talderex.book.reader.activity

/**
 * Asks the reader of works [worksId] to show [message] while its pages are laid out again.
 */
data class ToastPagingStatusEvent(val worksId: Int, val message: String)
