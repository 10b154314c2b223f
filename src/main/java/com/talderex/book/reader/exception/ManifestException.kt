package com.talderex.book.reader.exception

/**
 * A works' manifest could not be read or does not fit the works.
 */
class ManifestException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
