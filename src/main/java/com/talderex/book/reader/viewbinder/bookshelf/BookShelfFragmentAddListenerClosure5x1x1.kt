package com.talderex.book.reader.viewbinder.bookshelf

import com.talderex.book.reader.util.ToastUtils

/**
 * Error handler that shows the throwable as a toast and stops the loading spinner; both are posted
 * to the UI thread because the failure may be reported off it.
 */
internal class BookShelfFragmentAddListenerClosure5x1x1(val fragment: BookShelfFragment) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        fragment.runOnUiThreadSafe {
            fragment.performDismissLoadingDialog()
            ToastUtils.showToast(fragment, it)
        }
    }

}
