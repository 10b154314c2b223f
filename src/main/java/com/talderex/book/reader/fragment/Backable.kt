/*
 * Contract for a component that is asked to handle a back press and reports a Boolean outcome.
 */
package com.talderex.book.reader.fragment

interface Backable {
    fun handleBackPressed(): Boolean
}
