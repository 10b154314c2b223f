/*
 * Fetches the works record and wraps it, with its cover URL and author, into WorksData. It then
 * publishes the result on AudioPlayerManager.worksData for whatever observes the player.
 */
package com.talderex.book.reader.manager.speech

import com.talderex.book.reader.viewmodel.speech.SyntheticSpeechViewModel
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.viewmodel.speech.AudioBookViewModel

/**
 * 缓存书籍数据
 */
internal class AudioPlayerManagerPrepareAndStartClosure(
        private val worksId: Int
) : suspend (AnkoAsyncContext<AudioPlayerManager>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<AudioPlayerManager>) {
        val worksData = worksRepo.getWorks(worksId).let {
            SyntheticSpeechViewModel.WorksData(
                    worksId,
                    it.coverUrl,
                    it.author,
                    it,
                    true)
        }
        // postValue hands the value over from the async context rather than setting it directly.
        AudioPlayerManager.worksData.postValue(worksData)
    }
}
