/*
 * Callback with no arguments whose invoke does nothing when called.
 */
package com.talderex.book.reader.fragment

internal object ColumnProfileFragmentNotifyAllListClosure1x6 : () -> Unit {
    override fun invoke() {}

}
