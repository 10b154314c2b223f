/*
 * Handles a failed bottom load-more on the UI thread by toasting the error, showing the bottom
 * error state and ending bottom loading.
 */
package com.talderex.book.reader.fragment.base

import com.talderex.book.reader.util.ToastUtils

internal class BaseIndexFragmentPerformBottomLoadMoreClosure(private val fragment: BaseIndexFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fragment.runOnUiThreadSafe(Runnable {
            ToastUtils.showToast(fragment, error)
            fragment.showBottomError()

            fragment.notifyBottomLoadingFinished()
        })
    }
}
