/*
 * Loads the work from worksRepo and its Book, and syncs the table of contents. It then picks a
 * starting progress and posts the current position, chapter and works data into the LiveData of
 * SpeechManager.speechCallback. The pick compares the pages on which the speech and memory
 * progress positions fall.
 */
package com.talderex.book.reader.manager.speech

import com.talderex.book.reader.content.Book
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.manager.ProgressManager
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.viewmodel.speech.SyntheticSpeechViewModel

class SpeechManagerPrepareAndStartClosure(
    private val worksId: Int
) : suspend (AnkoAsyncContext<SpeechManager>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<SpeechManager>) {
        val worksV1 = worksRepo[worksId]
        val book = Book[worksId]
        book?.syncTocSafe()

        val positionPageBySpeech = book?.getPageForPosition(ProgressManager.ofWorks(worksId).speechProgress.position)
        val positionPageByMemory = book?.getPageForPosition(ProgressManager.ofWorks(worksId).progressFromMemory.position)
        // When there is no Book, both pages are null and count as equal, so the speech progress is
        // used.
        val currentProgress = if (positionPageByMemory == positionPageBySpeech) {
            //如果播放进度和阅读进度一致 以播放进度为主 否则已阅读进度为主
            ProgressManager.ofWorks(worksId).speechProgress
        } else {
            ProgressManager.ofWorks(worksId).progressFromMemory
        }
        val currentChapter = SyntheticSpeechViewModel.CurrentChapter(
            worksId,
            currentProgress.packageId,
            book?.toc?.getTocById(currentProgress.packageId)?.title ?: ""
        )
        SpeechManager.speechCallback.currentPosition.postValue(currentProgress.position)
        SpeechManager.speechCallback.currentChapter.postValue(currentChapter)
        SpeechManager.speechCallback.worksData?.postValue(
            SyntheticSpeechViewModel.WorksData(
                worksId,
                worksV1.coverUrl, worksV1.author, worksV1, false
            )
        )
    }
}
