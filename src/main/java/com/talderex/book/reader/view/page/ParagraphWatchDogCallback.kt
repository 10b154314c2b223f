/*
 * Handles a watchdog break during paragraph drawing by flagging that paragraph's id, marking the
 * current text chapter dirty and reporting a caught exception with the book id and last page
 * metrics.
 */
package com.talderex.book.reader.view.page

import com.talderex.book.reader.content.PageMetrics
import com.talderex.book.reader.content.chapter.TextChapter
import com.talderex.book.reader.content.paragraph.Paragraph
import com.talderex.book.reader.helper.CrashHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.WatchDogTimer

class ParagraphWatchDogCallback(private val textPageView: TextPageView) : WatchDogTimer.Callback {
    override fun onBreak(extra: Any) {
        // The extra payload must be a Long package id, or this cast throws.
        val packageId = extra as Long
        Logger.e("$packageId 绘制超时，忽略该段落的绘制")
        Paragraph.markAsError(packageId)
        // A null book, a missing chapter or a non-text chapter is skipped.
        textPageView.mBook?.getChapterByIndex(textPageView.chapterIndex)?.let {
            if (it is TextChapter) {
                it.markAsDirty()
            }
        }

        CrashHelper.postCaughtException(WatchDogTimer.AlertAfterTimedOutException(StringUtils.format(
                "Drawing for paragraph %s timed out. works_id=%s, package_id=%s, pageMetrics=%s",
                extra, textPageView.mBookId, packageId, PageMetrics.getLast()
        )))
    }

    /**
     * Interrupts need no handling here.
     */
    override fun onInterrupt(extra: Any) {}
}
