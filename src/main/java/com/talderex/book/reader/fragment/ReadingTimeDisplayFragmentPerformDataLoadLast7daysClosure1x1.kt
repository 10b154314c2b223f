/*
 * Packages the repository's last-week reading-time query as a suspend function object that takes a
 * CoroutineScope, so callers can pass it wherever a coroutine block is expected.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.ReadingTime
import com.talderex.book.reader.repo.ReadingTimeRepo
import kotlinx.coroutines.CoroutineScope

/**
 * 最近七天阅读时间
 */
internal class ReadingTimeDisplayFragmentPerformDataLoadLast7daysClosure1x1 : suspend (CoroutineScope) -> ReadingTime {
    override suspend fun invoke(scope: CoroutineScope): ReadingTime {
        return ReadingTimeRepo.getLastWeekReadingTime()
    }
}
