/*
 * Loads a work, preferring the worksRepo cache and falling back to the repository lookup. It then
 * posts the work's cover, author and record as WorksData into the given callback's worksData
 * LiveData.
 */
package com.talderex.book.reader.manager.speech

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.viewmodel.speech.SyntheticSpeechViewModel

class SpeechManagerSpeechCallBackImpInitClosure1x2(
    private val worksId: Int,
    private val callBack: SpeechManager.SpeechCallBackImp
) : suspend (AnkoAsyncContext<SpeechManager.SpeechCallBackImp>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<SpeechManager.SpeechCallBackImp>) {
        val worksV1 = worksRepo.getFromCacheSafe(worksId) ?: worksRepo[worksId]

        // postValue is used because this suspend block can run off the main thread.
        callBack.worksData.postValue(
            SyntheticSpeechViewModel.WorksData(
                worksId,
                worksV1.coverUrl,
                worksV1.author,
                worksV1,
                false
            )
        )
    }
}
