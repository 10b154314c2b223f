/*
 * Exception that keeps its message both as msg and as the Throwable message.
 */
package com.talderex.book.reader.exception

class WebviewException(val msg: String) : Exception(msg)
