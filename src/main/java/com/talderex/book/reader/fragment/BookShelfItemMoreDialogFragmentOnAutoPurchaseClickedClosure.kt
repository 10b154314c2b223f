/*
 * Suspend error callback that shows the received throwable to the user through ToastUtils.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.util.ToastUtils

internal class BookShelfItemMoreDialogFragmentOnAutoPurchaseClickedClosure : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        ToastUtils.showToast(e)
    }
}
