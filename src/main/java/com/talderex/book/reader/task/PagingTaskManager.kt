package com.talderex.book.reader.task

import com.talderex.book.reader.executor.TagMatcher
import com.talderex.book.reader.executor.TaggedRunnable
import com.talderex.book.reader.executor.TaggedRunnableExecutor

/**
 * Runs the paging of books: one master task a book (BookForPaging, tagged "bookId-uuid") that
 * hands each content chapter to the chapter executor (ChapterPagingTask, tagged by the chapter's
 * eTag) and waits for them. A new master task of a book drops the one still waiting.
 */
object PagingTaskManager {
    /** A pause before each paragraph, to watch paging slowly in debug builds. */
    var delayForDebugging: Long = 0

    private val masterExecutor = TaggedRunnableExecutor("BookPaging", 1, Thread.NORM_PRIORITY)
    private val chapterExecutor = TaggedRunnableExecutor(
        "ChapterPaging",
        Math.max(1, Math.min(Runtime.getRuntime().availableProcessors() - 1, 3)),
        Thread.NORM_PRIORITY
    )

    private class BookTagMatcher(private val bookId: Int) : TagMatcher {
        override fun matches(tag: Any): Boolean = tag.toString().startsWith("$bookId-")
    }

    fun submitMasterTask(task: TaggedRunnable, bookId: Int) {
        masterExecutor.cancelMatched(BookTagMatcher(bookId))
        masterExecutor.submit(task)
    }

    fun foregroundPaging(task: TaggedRunnable) {
        chapterExecutor.submit(task)
    }

    fun isPaging(bookId: Int): Boolean {
        val matcher = BookTagMatcher(bookId)
        return masterExecutor.isRunning(matcher) || masterExecutor.isScheduled(matcher)
    }

    fun isScheduled(tag: String): Boolean = chapterExecutor.isScheduled(tag) || chapterExecutor.isRunning(tag)
}
