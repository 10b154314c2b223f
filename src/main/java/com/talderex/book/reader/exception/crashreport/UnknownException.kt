package com.talderex.book.reader.exception.crashreport

/**
 * Message-only exception for errors that have no more specific type.
 */
class UnknownException : Exception {

    /**
     * Constructs a `UnknownException` with the specified detail message.
     * The error message string `s` can later be retrieved by the
     * [java.lang.Throwable.getMessage]
     * method of class `java.lang.Throwable`.
     *
     * @param   s   the detail message.
     */
    constructor(s: String) : super(s)
}
