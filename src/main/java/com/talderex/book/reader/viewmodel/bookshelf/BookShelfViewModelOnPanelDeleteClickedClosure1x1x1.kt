package com.talderex.book.reader.viewmodel.bookshelf

import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.util.ToastUtils

internal class BookShelfViewModelOnPanelDeleteClickedClosure1x1x1(private val fragment: BaseFragment?, private val viewModel: BookShelfViewModel) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        // The throwable goes to a toast on the UI thread, which also closes the dialog and leaves
        // multi-select mode, as a removal that succeeds does; with no fragment the error is dropped
        // silently.
        fragment?.runOnUiThreadSafe {
            fragment.dismissLoadingDialog()
            ToastUtils.showToast(e)
            viewModel.inMultiSelectMode.set(false)
        }
    }
}
