/*
 * Suspend error callback that shows any Throwable it receives to the user through
 * ToastUtils.showToast.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.util.ToastUtils

internal class AudioBookPurchaseFragmentOnAutoPurchaseClickedClosure : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        ToastUtils.showToast(e)
    }
}
