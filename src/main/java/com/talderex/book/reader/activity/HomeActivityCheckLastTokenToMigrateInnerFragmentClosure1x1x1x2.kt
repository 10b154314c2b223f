/*
 * Keeps the token given at construction and, when invoked, passes it to
 * userRepo.migrateLastUserData; the async context argument is not used.
 */
package com.talderex.book.reader.activity

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.repo.userRepo

internal class HomeActivityCheckLastTokenToMigrateInnerFragmentClosure1x1x1x2(
    private val lastToken: String,
) : suspend (AnkoAsyncContext<HomeActivity>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<HomeActivity>) {
        userRepo.migrateLastUserData(lastToken)
    }
}
