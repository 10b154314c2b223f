/*
 * Exception with two constructors, one with no message and one that uses the reason as its
 * message.
 */
package com.talderex.book.reader.exception

class PurchaseFailedException : Exception {
    constructor()

    constructor(reason: String) : super(reason)

}
