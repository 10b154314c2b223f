/*
 * Moves the previous user's data, keyed by its access token, on the background context, then calls
 * LoginHelper.postLogin on the UI thread.
 */
package com.talderex.book.reader.helper

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.userRepo

internal class LoginHelperMigrateLastUserDataAndRedirectClosure(
        private val lastAccessToken: String
) : suspend (AnkoAsyncContext<LoginHelper>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<LoginHelper>) {
        userRepo.migrateLastUserData(lastAccessToken)

        // postLogin runs only after the migration call has returned.
        context.uiThread {
            LoginHelper.postLogin()
        }
    }
}
