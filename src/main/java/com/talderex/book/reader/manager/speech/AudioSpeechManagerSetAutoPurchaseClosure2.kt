/*
 * Turns auto-purchase on or off for one work in the repository and re-fetches that work if it is
 * the manager's current audio book. Then, on the UI thread, it shows a toast for the action taken.
 * When enabling for the current book, a current track that cannot play is reloaded from offset 0.
 */
package com.talderex.book.reader.manager.speech

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.ToastUtils

internal class AudioSpeechManagerSetAutoPurchaseClosure2(
    private val enable: Boolean,
    private val worksId: Int
) : suspend (AnkoAsyncContext<AudioSpeechManager>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<AudioSpeechManager>) {
        if (enable) {
            worksRepo.enableAutoPurchase(worksId)
        } else {
            worksRepo.cancelAutoPurchase(worksId)
        }

        // Refresh the current audio book
        if (AudioSpeechManager.audioBook.value?.id == worksId) {
            // The fetched work reaches observers through postValue, so the update is applied later
            // on the main thread.
            worksRepo.getFromRemoteSilently(worksId).let {
                AudioSpeechManager.audioBook.postValue(it)
            }
        }

        context.uiThread {
            if (enable) {
                if (AudioSpeechManager.audioBook.value?.id == worksId) {
                    AudioSpeechManager.currentWorkTrack.value?.takeIf { !it.can_play }?.let {
                        AudioSpeechManager.loadAudioTrack(worksId, it.id, 0)
                    }
                }
                ToastUtils.showToast("开启自动购买成功")
            } else {
                ToastUtils.showToast("关闭自动购买成功")
            }
        }
    }
}
