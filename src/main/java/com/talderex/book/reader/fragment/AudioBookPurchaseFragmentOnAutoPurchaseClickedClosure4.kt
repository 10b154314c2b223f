/*
 * Suspend block run with an async context for the purchase fragment that asks worksRepo to cancel
 * auto-purchase for the stored works id.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.ToastUtils

internal class AudioBookPurchaseFragmentOnAutoPurchaseClickedClosure4(
    private val worksId: Int
) : suspend (AnkoAsyncContext<AudioBookPurchaseFragment>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<AudioBookPurchaseFragment>) {
        // The success toast shows only if this call returns without throwing, since nothing here
        // catches its exception.
        worksRepo.cancelAutoPurchase(worksId)
        ToastUtils.showToast("关闭自动购买成功")
    }
}
