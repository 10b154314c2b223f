package com.talderex.book.reader.exception

/**
 * The base of errors about one works' content; subclasses name the part that failed.
 */
open class WorksException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
