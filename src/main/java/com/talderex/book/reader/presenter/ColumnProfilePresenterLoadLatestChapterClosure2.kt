/*
 * Background task that fetches the newest chapter of a column and hands it to the profile view on
 * the UI thread.
 */
package com.talderex.book.reader.presenter

import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.repo.TocRepo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class ColumnProfilePresenterLoadLatestChapterClosure2(
        private val columnId: Int,
        private val presenter: ColumnProfilePresenter) : (AnkoAsyncContext<ColumnProfilePresenter>) -> Unit
{
    override fun invoke(context: AnkoAsyncContext<ColumnProfilePresenter>)
    {
        // Asks the lister for a single item with reverse set, and that item is taken as the latest
        // chapter.
        val filter = DataFilter().append("limit", 1).append("reverse", true)

        val latestChapter = TocRepo.tocLister(columnId).filter(filter).loadMore()
        // The column id is stamped onto the chapter before display. If the lister returns nothing,
        // first() throws.
        latestChapter.first().worksId = columnId

        context.uiThread {
            presenter.columnProfile?.populateLatestChapterData(latestChapter.first())
        }
    }
}
