/*
 * Exception that carries only a message string and adds no fields or behavior.
 */
package com.talderex.book.reader.exception

class TrackingException(msg: String): Exception(msg)
