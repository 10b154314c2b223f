/*
 * Removes a user from the black list in the background. It then has the fragment refresh the block
 * status for that user, passing the id as a string, on the UI thread, and shows a confirmation
 * toast.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.R
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.BlackListRepo
import com.talderex.book.reader.util.ToastUtils

internal class WorksRecommendWebFragmentRemoveFromBlackListClosure(
        private val userId: Int,
        private val fragment: WorksRecommendWebFragment
) : suspend (AnkoAsyncContext<WorksRecommendWebFragment>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<WorksRecommendWebFragment>) {
        BlackListRepo.removeFromBlackList(userId)

        context.uiThread {
            fragment.callUpdateBlockStatus(userId.toString())
        }

        ToastUtils.showToast(R.string.removed_from_black_list)
    }
}
