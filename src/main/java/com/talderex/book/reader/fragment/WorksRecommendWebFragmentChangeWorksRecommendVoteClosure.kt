/*
 * Likes or unlikes the fragment's recommendation, as chosen by voteUp, then mirrors the result in
 * the page. The request runs in an async child of the given scope. A failure shows a toast, is
 * logged and leaves the UI untouched. On success the main thread updates the page, the stored
 * state and the bottom button, then posts a change event.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.WorksRecommendChangedEvent
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.repo.WorksRecommendsRepo
import com.talderex.book.reader.util.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class WorksRecommendWebFragmentChangeWorksRecommendVoteClosure(
    private val voteUp: Boolean,
    private val fragment: WorksRecommendWebFragment
) : suspend (CoroutineScope) -> Unit {

    // Sends the vote request, then updates the page on the main thread
    override suspend fun invoke(scope: CoroutineScope) {
        val result = scope.async {
            try {
                if (voteUp) {
                    WorksRecommendsRepo.like(fragment.recommendId)
                } else {
                    WorksRecommendsRepo.deleteLike(fragment.recommendId)
                }
            } catch (e: Exception) {
                ToastUtils.showToast(e)
                Logger.e(e)
                // A null here makes the elvis return below skip every UI update.
                null
            }
        }.await() ?: return
        withContext(Dispatchers.Main) {
            // Passes the useful_count from the response so the page shows the new count.
            fragment.callVoteWorksRecommend(fragment.recommendId, voteUp, result.useful_count)
            fragment.recommendState?.upvoted = voteUp
            // Uses the vote that was sent, so the button matches it even when there is no
            // state object.
            fragment.bottomView?.isUpVoted?.value = voteUp
            EventBusUtils.post(WorksRecommendChangedEvent(fragment.recommendId))
        }
    }
}
