/*
 * Supplies the total reading time by delegating to ReadingTimeRepo.getAllReadingTime, shaped as a
 * suspend function of a CoroutineScope so it can serve as a coroutine block.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.ReadingTime
import com.talderex.book.reader.repo.ReadingTimeRepo
import kotlinx.coroutines.CoroutineScope

/**
 * 总阅读时间
 */
internal class ReadingTimeDisplayFragmentPerformDataLoadTotalDurationClosure1x1 : suspend (CoroutineScope) -> ReadingTime {
    override suspend fun invoke(scope: CoroutineScope): ReadingTime {
        return ReadingTimeRepo.getAllReadingTime()
    }
}
