/*
 * Fetches the work for worksId and posts its cover, author and the work object, with a true flag,
 * to worksData so observers can show it before playback.
 */
package com.talderex.book.reader.manager.speech

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.viewmodel.speech.SyntheticSpeechViewModel

internal class LLMSpeechManagerPrepareAndStartClosure(
    private val worksId: Int
) : suspend (AnkoAsyncContext<LLMSpeechManager>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<LLMSpeechManager>) {
        val works = worksRepo.getWorks(worksId)
        LLMSpeechManager.worksData.postValue(SyntheticSpeechViewModel.WorksData(worksId, works.coverUrl, works.author, works, true))
    }
}
