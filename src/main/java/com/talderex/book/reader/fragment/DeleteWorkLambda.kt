package com.talderex.book.reader.fragment

import com.talderex.book.reader.R
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.util.ToastUtils

class DeleteWorkLambda(val fragment: BookShelfItemMoreDialogFragment) :
    suspend (AnkoAsyncContext<List<BookShelfItemMoreDialogFragment.Item>>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<List<BookShelfItemMoreDialogFragment.Item>>) {
        ShelfManager.removeFromShelf(fragment.work?.id ?: return)
        // The toast shows only if the removal returns without throwing, and it runs on the UI thread.
        context.uiThread {
            ToastUtils.showToast(R.string.toast_delete_success)
        }
    }
}
