/*
 * Background task that reloads a column's info from the remote repository, then reports it to the
 * profile view on the UI thread.
 */
package com.talderex.book.reader.presenter

import com.talderex.book.reader.repo.WorksV2Repo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class ColumnProfilePresenterRefreshInfoDataClosure(
        private val columnId: Int,
        private val presenter: ColumnProfilePresenter) : (AnkoAsyncContext<ColumnProfilePresenter>) -> Unit
{
    override fun invoke(context: AnkoAsyncContext<ColumnProfilePresenter>)
    {
        // Runs on the async worker; only the view update below is posted back to the UI thread.
        val data = WorksV2Repo.getFromRemote(columnId)

        context.uiThread {
            presenter.columnProfile?.onShelfDataChange(data)
        }
    }

}
