/*
 * Runs on the async context: when the fragment's info has a transfer id, it shows the loading
 * indicator and calls accountTransfer with true.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.ArkAccountManager

internal class AccountMigrateFragmentOnViewCreatedClosure4x1x3x2(
    private val fragment: AccountMigrateFragment,
) : suspend (AnkoAsyncContext<AccountMigrateFragment>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<AccountMigrateFragment>) {
        fragment.info?.transfer_info?.transfer_id?.let { id ->
            fragment.showLoadingBird(false)
            ArkAccountManager.accountTransfer(id, true)
        }
        // This sits outside the let, so the indicator is dismissed on the UI thread even when no
        // transfer id exists.
        context.uiThread {
            fragment.dismissLoadingBird()
        }
    }
}
