/*
 * Suspend function for a member-center async context that re-reads the current user from the
 * server and discards the returned value.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.repo.userRepo

internal class MemberCenterFragmentOnVipStatusChangeClosure : suspend (AnkoAsyncContext<MemberCenterFragment>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<MemberCenterFragment>) {
        // Refresh current user
        userRepo.currentUserFromServer
    }
}
