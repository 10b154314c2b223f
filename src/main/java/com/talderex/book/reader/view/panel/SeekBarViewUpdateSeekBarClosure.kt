/*
 * Updates the previous/next table-of-contents controls of a SeekBarView for the page in
 * currentPage. It asks the Book for TOC positions on either side of that page. It then posts to
 * the UI thread to dim the arrows and labels and to enable goPrev and goNext to match, skipping
 * any null view.
 */
package com.talderex.book.reader.view.panel

import com.talderex.book.reader.content.Book
import com.talderex.book.reader.delegate.disableReaderImageDynamicDarkIf
import com.talderex.book.reader.delegate.disableReaderTextDynamicDarkIf
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import java.util.concurrent.atomic.AtomicReference

internal class SeekBarViewUpdateSeekBarClosure(
    private val book: Book,
    private val currentPage: AtomicReference<Int?>,
    private val view: SeekBarView
) : suspend (AnkoAsyncContext<SeekBarView>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<SeekBarView>) {
        // currentPage must hold a value here, because a null makes the !! throw
        // NullPointerException.
        val hasPrev = book.getPrevTocPosition(currentPage.get()!!) != null
        val hasNext = book.getNextTocPosition(currentPage.get()!!) != null

        context.uiThread {
            view.arrowRight?.disableReaderImageDynamicDarkIf(!hasNext)
            view.arrowLeft?.disableReaderImageDynamicDarkIf(!hasPrev)
            view.textPrev?.disableReaderTextDynamicDarkIf(!hasPrev)
            view.textNext?.disableReaderTextDynamicDarkIf(!hasNext)

            view.goPrev?.run {
                isEnabled = hasPrev
            }
            view.goNext?.run {
                isEnabled = hasNext
            }
        }
    }
}
