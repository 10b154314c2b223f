/*
 * Error callback that hands any Throwable it receives to Logger.ec.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.helper.Logger

internal object ColumnProfileFragmentMarkColumnAsReadClosure : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Logger.ec(it)
    }
}
