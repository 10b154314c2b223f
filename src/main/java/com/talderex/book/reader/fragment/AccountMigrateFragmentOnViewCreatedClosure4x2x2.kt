/*
 * Runs on the async context: when the fragment's info holds a transfer id, it shows the loading
 * indicator and calls accountTransfer with false.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.ArkAccountManager

internal class AccountMigrateFragmentOnViewCreatedClosure4x2x2(
    private val fragment: AccountMigrateFragment,
) : suspend (AnkoAsyncContext<AccountMigrateFragment>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<AccountMigrateFragment>) {
        fragment.info?.transfer_info?.transfer_id?.let { id ->
            fragment.showLoadingBird(false)
            ArkAccountManager.accountTransfer(id, false)
            // This is inside the let, so with a null info, transfer_info or transfer_id the
            // indicator is neither shown nor dismissed.
            context.uiThread {
                fragment.dismissLoadingBird()
            }
        }
    }
}
