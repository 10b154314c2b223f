/*
 * Background step for the purchase-record multi-select: collects the checked PurchaseRecordV2
 * rows, adds their targets to the shelf synchronously, then on the UI thread closes the loading
 * dialog, leaves multi-select mode, toasts success and redraws each row.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.PurchaseRecordV2
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.util.ToastUtils

/**
 * Adds the checked purchase records to the shelf, then refreshes them on the UI thread.
 */
internal class PurchaseRecordFragmentOnCreateBottomViewClosure1x2(
    private val fragment: PurchaseRecordFragment
) : suspend (AnkoAsyncContext<PurchaseRecordFragment>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<PurchaseRecordFragment>) {
        var checkedRecords = fragment.adapter?.items?.filterIsInstance<PurchaseRecordV2>()?.filter { it.checked }
        // Only an empty, non-null selection stops here; a null adapter or item list skips the
        // shelf call yet still runs the UI cleanup below.
        if (checkedRecords?.isEmpty() == true) {
            return
        }
        checkedRecords?.let {
            val ids = it.map {
                // Flags are cleared while the ids are collected, so the rows redraw unchecked.
                it.checked = false
                it.target.id
            }.toIntArray()
            ShelfManager.addToShelfSynced(*ids)
        }
        context.uiThread {
            fragment.dismissLoadingDialog()
            fragment.exitMultiSelectMode()
            ToastUtils.showToast(fragment, R.string.toast_subscribe_succeed)
            checkedRecords?.forEach {
                it.target.is_in_library = true
                fragment.adapter?.notifyItemChanged(fragment.items?.indexOf(it) ?: 0)
            }
        }
    }
}
