/*
 * Runnable that applies a loaded StoreTabEntity to task's fragment. It sets the title and rebuilds
 * listData through pickData. It then hands that same list to the adapter before notifying it, so
 * the span lookup and the adapter read identical items.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.store.StoreTabEntity
import com.talderex.book.reader.util.ToastUtils

internal class WorksKindIndexFragmentPerformDataLoadClosure2x2(private val task: WorksKindIndexFragmentPerformDataLoadClosure2, private val storeTabData: StoreTabEntity) : Runnable {
    override fun run() {
        task.fragment.setTitle(storeTabData.title)
        task.fragment.listData = task.fragment.pickData(storeTabData)
        task.fragment.adapter?.items = task.fragment.listData
        task.fragment.adapter?.notifyDataSetChanged()

        // Ends the refresh indicator and loading dialog, then toasts success once for a manual
        // pull, unless the fragment is silently refreshing.
        if (task.fragment.isRefreshing) {
            task.fragment.setIsRefreshing(false)
        }
        task.fragment.dismissLoadingDialog()

        if (task.fragment.isManuallyPullToRefresh && !task.fragment.isSilentlyRefreshing) {
            task.fragment.isManuallyPullToRefresh = false
            ToastUtils.showToast(task.fragment, R.string.toast_general_refresh_success)
        }
    }
}
