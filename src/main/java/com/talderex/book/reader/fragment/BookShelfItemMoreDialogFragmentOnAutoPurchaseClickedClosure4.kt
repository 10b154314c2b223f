/*
 * Suspend action that cancels automatic purchase for one works through worksRepo, reloads that
 * works' manifest from the network, then shows a fixed success toast.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.ToastUtils

internal class BookShelfItemMoreDialogFragmentOnAutoPurchaseClickedClosure4(
    private val worksId: Int
) : suspend (AnkoAsyncContext<BookShelfItemMoreDialogFragment>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<BookShelfItemMoreDialogFragment>) {
        worksRepo.cancelAutoPurchase(worksId)

        // refresh the manifest of the works
        Manifest.loadFromNetworkSafeSilently(worksId)

        // The toast appears only if the cancel and the reload both return without throwing.
        ToastUtils.showToast("\u5173\u95ed\u81ea\u52a8\u8d2d\u4e70\u6210\u529f")
    }
}
