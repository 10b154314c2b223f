/*
 * Declares an empty singleton object that holds no state or members.
 */
package com.talderex.book.reader.fragment

object TxLoginReady
