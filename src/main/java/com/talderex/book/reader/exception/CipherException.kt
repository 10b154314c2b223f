package com.talderex.book.reader.exception

/**
 * Decrypting a works' data failed.
 */
class CipherException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
