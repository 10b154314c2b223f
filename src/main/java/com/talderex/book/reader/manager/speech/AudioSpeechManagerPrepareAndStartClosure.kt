/*
 * Prepare-and-start error handler: shows a fixed failure toast and posts loading as false.
 */
package com.talderex.book.reader.manager.speech

import com.talderex.book.reader.util.ToastUtils

internal class AudioSpeechManagerPrepareAndStartClosure : suspend (Throwable) -> Unit {
        override suspend fun invoke(it: Throwable) {
            ToastUtils.showToast("加载失败，请重试")
            AudioSpeechManager.loading.postValue(false)
        }
    }
