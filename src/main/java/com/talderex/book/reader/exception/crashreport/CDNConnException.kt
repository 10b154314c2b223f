package com.talderex.book.reader.exception.crashreport

/**
 * Message-only exception that callers can catch by type for CDN connection failures.
 */
class CDNConnException : Exception {

    /**
     * Constructs a `CDNConnException` with the specified detail message.
     * The error message string `s` can later be retrieved by the
     * [java.lang.Throwable.getMessage]
     * method of class `java.lang.Throwable`.
     *
     * @param   s   the detail message.
     */
    constructor(s: String) : super(s)


}
