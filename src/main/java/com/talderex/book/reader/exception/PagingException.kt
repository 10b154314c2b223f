package com.talderex.book.reader.exception

/**
 * Paging a chapter failed; the paging task reports it and posts a PagingFailedEvent.
 */
class PagingException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
