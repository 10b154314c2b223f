package com.talderex.book.reader.viewmodel.bookshelf

import com.talderex.book.reader.R
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.success
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.manager.ShelfManager

internal class BookShelfViewModelOnPanelDeleteClickedClosure1x1x2(
    private val workIds: List<Int>,
    private val fragment: BaseFragment?,
    private val viewModel: BookShelfViewModel
) : suspend (AnkoAsyncContext<BookShelfViewModel>) -> Unit {
    override suspend fun invoke(ktx: AnkoAsyncContext<BookShelfViewModel>) {
        // This removal runs off the UI thread; if it throws, the error handler closes the dialog
        // and leaves multi-select mode.
        ShelfManager.removeFromShelf(*workIds.toIntArray())

        ktx.uiThread {
            fragment?.dismissLoadingDialog()
            fragment?.success(R.string.toast_general_delete_success)
            // Leaving multi-select mode here also clears every checked shelf item.
            viewModel.inMultiSelectMode.set(false)
        }
    }
}
