package com.talderex.book.reader.exception

/**
 * Stored or loaded data is not usable.
 */
class DataException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
