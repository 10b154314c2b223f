package com.talderex.book.reader.view

import com.talderex.book.reader.util.ToastUtils

// Shows a toast for an error raised while receiving the gift.
internal class GiftPackDetailBottomViewReceiveGiftClosure : suspend (Throwable) -> Unit {
    /**
     * A failed gift receive only surfaces as a toast; nothing here rolls back or retries.
     */
    override suspend fun invoke(throwable: Throwable) {
        ToastUtils.showToast(throwable)
    }
}
