/*
 * Handles a failed full data load: it logs the error, then on the UI thread toasts it, ends any
 * refresh, dismisses the loading dialog and shows an error page only while the list is still
 * empty.
 */
package com.talderex.book.reader.fragment.base

import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.LoadErrorPageView

internal class BaseIndexFragmentPerformDataLoadClosure(private val fragment: BaseIndexFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.ec(fragment.TAG, error)
        fragment.runOnUiThreadSafe(Runnable {
            ToastUtils.showToast(fragment, error)

            if (fragment.isRefreshing()) {
                fragment.setIsRefreshing(false)
            }

            fragment.dismissLoadingDialog()

            if (fragment.listData.isEmpty()) {
                // The error page's refresh callback retries the full load.
                fragment.showLoadErrorPage(error, object : LoadErrorPageView.RefreshListener {
                    override fun onRefresh() {
                        fragment.performDataLoad()
                    }
                })

            }
        })
    }
}
