/*
 * Body for an Anko background task that refreshes the current user by fetching it from the server.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.repo.userRepo
import org.jetbrains.anko.AnkoAsyncContext

internal object DonateFragmentOnEventMainThreadClosure : (AnkoAsyncContext<DonateFragment>) -> Unit {
    override fun invoke(v: AnkoAsyncContext<DonateFragment>) {
        userRepo.getCurrentUserFromServer()
    }
}
