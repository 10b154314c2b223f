package com.talderex.book.reader.fragment

import com.talderex.book.reader.util.ToastUtils

/**
 * Error handler for cancelling auto-purchase; failures surface only as a toast.
 */
internal class ChapterPurchaseFragmentOnAutoPurchaseClickedClosure3 : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        ToastUtils.showToast(e)
    }
}
