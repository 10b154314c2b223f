/*
 * Declares a singleton object that has no members and holds no state.
 */
package com.talderex.book.reader.fragment.reader

object NeedPurchase
