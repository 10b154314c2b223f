/*
 * Runs on the async context: when the fragment's info holds a transfer id, it shows the loading
 * indicator and calls accountTransfer with false.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.ArkAccountManager

internal class AccountMigrateFragmentOnViewCreatedClosure5x2(
    private val fragment: AccountMigrateFragment,
) : suspend (AnkoAsyncContext<AccountMigrateFragment>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<AccountMigrateFragment>) {
        fragment.info?.transfer_info?.transfer_id?.let { id ->
            fragment.showLoadingBird(false)
            ArkAccountManager.accountTransfer(id, false)
            // The dismissal is inside the let, so when no transfer id exists nothing is shown or
            // hidden.
            context.uiThread {
                fragment.dismissLoadingBird()
            }
        }
    }
}
