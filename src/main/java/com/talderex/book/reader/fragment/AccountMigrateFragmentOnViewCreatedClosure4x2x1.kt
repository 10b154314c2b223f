/*
 * Handles a failure from the async migration work: it shows a toast only for a HumanReadable
 * throwable with a non-null message, and dismisses the loading indicator in every case.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.exception.HumanReadable
import com.talderex.book.reader.util.ToastUtils

internal class AccountMigrateFragmentOnViewCreatedClosure4x2x1(
    private val fragment: AccountMigrateFragment,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        if (e is HumanReadable) {
            e.humanReadableMessage?.let {
                ToastUtils.showToast(it)
            }
        }
        fragment.dismissLoadingBird()
    }
}
