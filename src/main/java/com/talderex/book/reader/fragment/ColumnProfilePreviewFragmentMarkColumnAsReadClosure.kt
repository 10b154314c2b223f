/*
 * Error callback that logs the throwable it receives through Logger.ec.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.helper.Logger

internal object ColumnProfilePreviewFragmentMarkColumnAsReadClosure : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Logger.ec(it)
    }
}
