/*
 * A callback with no arguments; invoking it does nothing.
 */
package com.talderex.book.reader.fragment

internal object ColumnProfileFragmentListDataRequestToDoClosure : () -> Unit {
    override fun invoke() {
    }
}
