/*
 * Callback that asks WorksDownloadManager to schedule a download of the fragment's uri when
 * invoked.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.task.WorksDownloadManager

internal class PurchaseWorksBottomFragmentOnDownloadClosure2x1(
    private val fragment: PurchaseWorksBottomFragment
) : () -> Unit {
    override fun invoke() {
        WorksDownloadManager.scheduleDownload(fragment.uri)
    }

}
