/*
 * An Exception subclass that carries only the given message, nothing more.
 */
package com.talderex.book.reader.exception.crashreport

class AnnotationGhostException(msg: String) : Exception(msg)
