/*
 * Error handler for the audio-data load: any Throwable only shows a generic load-failed retry
 * toast.
 */
package com.talderex.book.reader.manager.speech

import com.talderex.book.reader.util.ToastUtils

internal class AudioPlayerManagerLoadTssDataClosure : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        ToastUtils.showToast("加载失败，请重试")
    }
}
