package com.talderex.book.reader.exception.crashreport

/**
 * Message-only exception that callers can catch by type when a Context cannot be used.
 */
class ContextNotValidException : Exception {


    /**
     * Constructs a `ContextNotValidException` with the specified detail message.
     * The error message string `s` can later be retrieved by the
     * [java.lang.Throwable.getMessage]
     * method of class `java.lang.Throwable`.
     *
     * @param   string   the detail message.
     */
    constructor(string: String) : super(string)

}
