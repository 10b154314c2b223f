/*
 * Exception that passes its message straight to Exception and defines nothing else.
 */
package com.talderex.book.reader.exception

class TtsException(message: String) : Exception(message)
