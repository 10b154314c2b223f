package com.talderex.book.reader.view

import com.talderex.book.reader.util.ToastUtils

// Shows a toast for an error raised while loading data by hash code.
internal class GiftPackDetailBottomViewLoadDataByHashCodeClosure : suspend (Throwable) -> Unit {
    /**
     * Same handling as the plain load closure: the error becomes a toast and is not rethrown.
     */
    override suspend fun invoke(throwable: Throwable) {
        ToastUtils.showToast(throwable)
    }
}
