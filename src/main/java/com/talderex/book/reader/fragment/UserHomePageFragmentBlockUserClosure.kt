/*
 * Suspending callback that, when block is true, adds the fragment's userId to BlackListRepo and
 * otherwise removes it, then shows the matching toast.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.R
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.repo.BlackListRepo
import com.talderex.book.reader.util.ToastUtils

internal class UserHomePageFragmentBlockUserClosure(
    private val block: Boolean,
    private val fragment: UserHomePageFragment
) : suspend (AnkoAsyncContext<UserHomePageFragment>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<UserHomePageFragment>) {
        with(fragment) {
            // The same instance always takes one branch, because block is fixed at construction.
            if (block) {
                BlackListRepo.addToBlackList(userId)
                ToastUtils.showToast(getString(R.string.added_to_black_list), true)
            } else {
                BlackListRepo.removeFromBlackList(userId)
                ToastUtils.showToast(getString(R.string.removed_from_black_list), true)
            }
            // Runs after either branch, so both blocking and unblocking end with a fresh loadData
            // call.
            loadData()
        }
    }
}
