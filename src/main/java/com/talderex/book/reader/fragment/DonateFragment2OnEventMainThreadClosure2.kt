/*
 * Suspend function run with an AnkoAsyncContext; it ignores the context and the value returned by
 * the call, so it has an effect only through userRepo.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.repo.userRepo

/**
 * Reloads the current user from the server.
 */
internal class DonateFragment2OnEventMainThreadClosure2 : suspend (AnkoAsyncContext<DonateFragment2>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<DonateFragment2>) {
        userRepo.getCurrentUserFromServer()
    }
}
