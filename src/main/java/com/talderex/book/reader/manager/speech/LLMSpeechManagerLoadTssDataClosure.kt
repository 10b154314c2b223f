/*
 * Error handler for TTS loading that clears the loading flag and shows a retry toast.
 */
package com.talderex.book.reader.manager.speech

import com.talderex.book.reader.util.ToastUtils

internal class LLMSpeechManagerLoadTssDataClosure : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        LLMSpeechManager.loading.postValue(false)
        ToastUtils.showToast("加载失败，请重试")
    }
}
