/*
 * An open Exception subclass with a message, so other error types can extend it.
 */
package com.talderex.book.reader.exception.crashreport

open class CustomError(msg: String) : Exception(msg)
