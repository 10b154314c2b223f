/*
 * Async step run for a chapter. For original works and content chapters it adds a read count,
 * using the chapter's packageId for column or serial works and bookId otherwise. It then always
 * checks related chapters for the chapter's package.
 */
package com.talderex.book.reader.activity

import com.talderex.book.reader.content.chapter.Chapter
import com.talderex.book.reader.content.chapter.ContentChapter
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.repo.WorksReadCountRepo

internal class ReaderActivityLoadWorksMetaClosure5x2(
    private val activity: ReaderActivity,
    private val chapter: Chapter
) : suspend (AnkoAsyncContext<ReaderActivity>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<ReaderActivity>) {
        activity.mWorks?.takeIf {
            it.isOriginal()
        }?.let {
            if (chapter is ContentChapter) {
                // runCatching logs any counting failure, so the related-chapter check below still
                // runs.
                runCatching {
                    val workId = when {
                        activity.mWorks?.isColumnOrSerial() == true -> chapter.packageId
                        else -> activity.bookId
                    }
                    WorksReadCountRepo.addReadCount(workId.toString())
                }.onFailure { error ->
                    Logger.e(error)
                }
            }
        }
        // This runs for every chapter, whether or not the work is original or the chapter is
        // content.
        activity.checkRelatedChapters(chapter.packageId)
    }

}
