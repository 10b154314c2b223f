/*
 * Shows the chapter the user last read, but only when that chapter is known and the profile view
 * is attached.
 */
package com.talderex.book.reader.presenter

import com.talderex.book.reader.location.TocItem

internal class ColumnProfilePresenterLoadMoreChapterTillLastReadChapterClosure1x1(
        private val chapter: TocItem?,
        private val presenter: ColumnProfilePresenter) : (ColumnProfilePresenter) -> Unit
{
    override fun invoke(it: ColumnProfilePresenter)
    {
        // A null chapter skips the view call entirely.
        chapter?.let { item ->
            presenter.columnProfile?.populateChapterTillLastRead(item)
        }
    }
}
