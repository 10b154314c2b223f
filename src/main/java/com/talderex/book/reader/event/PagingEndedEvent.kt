/*
 * Reports finished paging for a book with its old and new chapter lists and page metrics;
 * findChangedChapterStart compares those lists to find where re-handling must begin.
 */
package com.talderex.book.reader.event

import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.PageMetrics
import com.talderex.book.reader.content.chapter.Chapter
import com.talderex.book.reader.helper.Logger

class PagingEndedEvent(
        val book: Book,
        val oldChapters: List<Chapter>,
        val newChapters: List<Chapter>,
        val pageMetricsChanged: Boolean,
        val fake: Boolean = false,
        val pageMetrics: PageMetrics,
) : PagingStatusChangedEvent(book.bookId) {

    /**
     * Changed metrics return the first new chapter; otherwise this returns the first index where
     * the lists differ or the new list runs longer, and null if neither happens.
     */
    fun findChangedChapterStart(): Chapter? {
        if (pageMetricsChanged) {
            Logger.d("Metrics信息发生变化")
            return newChapters.firstOrNull()
        }

        if (oldChapters.size != newChapters.size) {
            Logger.d("findChangedChapterStart ${oldChapters.size} != ${newChapters.size}")
        }

        for (i in newChapters.indices) {
            if (oldChapters.size <= i) {
                Logger.d("findChangedChapterStart 发现新章节 ${newChapters[i]}")
                return newChapters[i]
            }

            // Example: old [A,B] and new [A,C,D] return C; new [A] against old [A,B] returns null.
            if (oldChapters[i] != newChapters[i]) {
                Logger.d("findChangedChapterStart ${oldChapters[i]} != ${newChapters[i]}")
                return newChapters[i]
            }
        }

        Logger.d("findChangedChapterStart 无变化")
        return null
    }
}
