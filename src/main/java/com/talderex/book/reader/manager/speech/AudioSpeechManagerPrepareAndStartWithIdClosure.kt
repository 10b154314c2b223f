/*
 * Error handler for prepare-and-start with an id that only shows a fixed failure toast.
 */
package com.talderex.book.reader.manager.speech

import com.talderex.book.reader.util.ToastUtils

internal class AudioSpeechManagerPrepareAndStartWithIdClosure : suspend (Throwable) -> Unit {
        override suspend fun invoke(it: Throwable) {
            ToastUtils.showToast("加载失败，请重试")
        }
    }
