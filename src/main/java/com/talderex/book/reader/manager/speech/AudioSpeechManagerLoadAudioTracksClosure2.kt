/*
 * Error handler for track loading that only shows a fixed failure toast.
 */
package com.talderex.book.reader.manager.speech

import com.talderex.book.reader.util.ToastUtils

internal class AudioSpeechManagerLoadAudioTracksClosure2 : suspend (Throwable) -> Unit {
        override suspend fun invoke(it: Throwable) {
            ToastUtils.showToast("加载失败，请重试")
        }
    }
