/*
 * Extends Throwable directly, not Exception, so catch (e: Exception) blocks do not catch it.
 */
package com.talderex.book.reader.exception.reader

open class ReaderException(val msg: String) : Throwable(msg) {

}
