/*
 * Supplies the reading time labelled as today's, as a suspend function of a CoroutineScope, by
 * returning whatever ReadingTimeRepo.getFromRemote yields when it is given null.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.ReadingTime
import com.talderex.book.reader.repo.ReadingTimeRepo
import kotlinx.coroutines.CoroutineScope

/**
 * 今日阅读时间
 */
internal class ReadingTimeDisplayFragmentPerformDataLoadTodayDurationClosure1x1 : suspend (CoroutineScope) -> ReadingTime {
    override suspend fun invoke(scope: CoroutineScope): ReadingTime {
        return ReadingTimeRepo.getFromRemote(null)
    }
}
