/*
 * A NullPointerException subtype, so handlers catching NullPointerException also catch this one.
 */
package com.talderex.book.reader.exception.crashreport

class NullPageViewException(info: String) : NullPointerException(info)
