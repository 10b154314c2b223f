/*
 * Exception with a fixed message saying the deposit id is 0; it takes no arguments.
 */
package com.talderex.book.reader.exception

class ZeroDepositIdException : Exception("deposit id is 0")
