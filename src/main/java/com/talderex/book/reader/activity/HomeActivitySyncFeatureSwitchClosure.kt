/*
 * Calls FeatureSwitchRepo.get() and discards its result, so only the work done inside that call
 * counts here.
 */
package com.talderex.book.reader.activity

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.repo.FeatureSwitchRepo

internal class HomeActivitySyncFeatureSwitchClosure : suspend (AnkoAsyncContext<HomeActivity>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<HomeActivity>) {
        FeatureSwitchRepo.get()
    }
}
