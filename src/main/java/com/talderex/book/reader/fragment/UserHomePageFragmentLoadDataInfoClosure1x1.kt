/*
 * Suspending step that fetches the UserProfile for the fragment's userId through the repo's
 * profile manager.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.UserProfile
import com.talderex.book.reader.repo.userRepo
import kotlinx.coroutines.CoroutineScope

internal class UserHomePageFragmentLoadDataInfoClosure1x1(
    private val fragment: UserHomePageFragment
) : suspend (CoroutineScope) -> Result<UserProfile> {

    override suspend fun invoke(scope: CoroutineScope): Result<UserProfile> {
        // runCatching turns any exception from the fetch into a failed Result, so the caller
        // receives it rather than a throw.
        return runCatching { userRepo.getUserProfileManager(fragment.userId).get() }
    }
}
