/*
 * Suspending block, run with a context for OriginalIndexTabFragment, that calls NewbieRepo.doTasks
 * with the single-item list containing 1.
 */
package com.talderex.book.reader.fragment.tab

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.repo.NewbieRepo

internal class OriginalIndexTabFragmentOnResumeClosure : suspend (AnkoAsyncContext<OriginalIndexTabFragment>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<OriginalIndexTabFragment>) {
        NewbieRepo.doTasks(listOf(1))
    }
}
