/*
 * Runs as a suspend block with an async context: it adds the user id to the block list through the
 * repo, then tells the fragment on the UI thread to refresh the block status, and shows a
 * confirmation toast.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.BlackListRepo
import com.talderex.book.reader.util.ToastUtils

internal class WorksRecommendWebFragmentAddToBlackListClosure(
    private val userId: Int,
    private val fragment: WorksRecommendWebFragment
) : suspend (AnkoAsyncContext<WorksRecommendWebFragment>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<WorksRecommendWebFragment>) {
        BlackListRepo.addToBlackList(userId)
        context.uiThread {
            // The fragment takes the id as a string.
            fragment.callUpdateBlockStatus(userId.toString())
        }
        ToastUtils.showToast(com.talderex.book.reader.R.string.added_to_black_list)
    }
}
