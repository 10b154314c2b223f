package com.talderex.book.reader.view

import com.talderex.book.reader.util.ToastUtils

// Shows a toast for an error raised while loading data.
internal class GiftPackDetailBottomViewLoadDataClosure : suspend (Throwable) -> Unit {
    /**
     * Any error passed in is shown to the user as a toast and otherwise swallowed, so the failed
     * load is not retried or rethrown.
     */
    override suspend fun invoke(throwable: Throwable) {
        ToastUtils.showToast(throwable)
    }
}
