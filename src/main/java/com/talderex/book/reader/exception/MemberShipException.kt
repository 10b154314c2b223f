/*
 * Exception that keeps its message twice, once as msg and once as the standard Throwable message.
 */
package com.talderex.book.reader.exception

class MemberShipException(val msg: String) : Exception(msg)
