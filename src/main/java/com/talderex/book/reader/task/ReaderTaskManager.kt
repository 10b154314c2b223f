/*
 * Holds the single executor that runs reader background tasks.
 */
package com.talderex.book.reader.task

import com.talderex.book.reader.executor.TaggedRunnable
import com.talderex.book.reader.executor.TaggedRunnableExecutor
import com.talderex.book.reader.helper.Logger

object ReaderTaskManager {
    private val readerMainTaskExecutor = TaggedRunnableExecutor("ReaderTask", 5, 10)

    /**
     * Only exceptions thrown while submitting reach onError, which logs them by default.
     */
    fun submitTask(runnable: TaggedRunnable, onError: (Throwable) -> Unit = { e -> Logger.e(e) }) {
        try {
            readerMainTaskExecutor.submit(runnable)
        } catch (e: Exception) {
            onError(e)
        }
    }
}
