/*
 * When invoked, calls userRepo.clearLastUserData and takes no input of its own; the async context
 * argument goes unused.
 */
package com.talderex.book.reader.activity

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.repo.userRepo

internal class HomeActivityCheckLastTokenToMigrateInnerFragmentClosure1x1x2x1 :
    suspend (AnkoAsyncContext<HomeActivity>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<HomeActivity>) {
        userRepo.clearLastUserData()
    }
}
