/*
 * Loads one batch of mixed comments for a works inside the async task, then rebuilds
 * hotReviewDataContainer on the fragment's UI thread. The container gets a title row, then either
 * an empty-comment placeholder or the parsed items plus a bottom button. Before the list is
 * refreshed, the works' agent_user_id is passed to the review, discussion and annotation binders.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.Discussion
import com.talderex.book.reader.entity.Review
import com.talderex.book.reader.entity.WorksAnnotation
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.entity.profile.CardBottomButtonEntity
import com.talderex.book.reader.entity.store.tab.StoreWidgetTitleEntity
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.viewbinder.profile.ProfileEmptyCommentViewBinder
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.support.v4.supportFragmentUiThread

internal class WorksProfileFragmentFetchReviewDataInlinedLetLambda1(
    private val works: WorksV1,
    private val fragment: WorksProfileFragment,
) : (AnkoAsyncContext<WorksProfileFragment>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<WorksProfileFragment>) {
        // loadMore is called only once, so only the first batch is shown. The title count comes
        // from totalCount on this same lister, so it can be larger than the number of rows shown.
        val commentLister = worksRepo.listMixComments(works.id)
        val data = commentLister.loadMore()

        context.supportFragmentUiThread {
            // Clearing first keeps a repeated fetch from stacking duplicate title and comment
            // rows.
            fragment.hotReviewDataContainer.clear()

            fragment.hotReviewDataContainer.add(
                StoreWidgetTitleEntity(
                    "评论 (${commentLister.totalCount})",
                    null,
                    ""
                )
            )

            if (data.isEmpty()) {
                fragment.hotReviewDataContainer.add(
                    ProfileEmptyCommentViewBinder.Entity(works.id, true)
                )
            } else {
                for (reviewItem in data) {
                    // Items whose parseResult is not a Review, Discussion or WorksAnnotation add
                    // no row.
                    when (val reviewData = reviewItem.parseResult) {
                        is Review -> fragment.hotReviewDataContainer.add(reviewData)
                        is Discussion -> fragment.hotReviewDataContainer.add(reviewData)
                        is WorksAnnotation -> fragment.hotReviewDataContainer.add(reviewData)
                    }
                }
                // This branch runs only when data is non-empty, so the flag passed here is always
                // true.
                fragment.hotReviewDataContainer.add(
                    CardBottomButtonEntity(
                        works.id,
                        CardBottomButtonEntity.Type.REVIEW,
                        data!!.isNotEmpty()
                    )
                )
            }

            // The three binders get the author id before the refresh, so rows bound afterwards can
            // compare against it.
            fragment.reviewBinder.worksAuthorId =
                works.agent_user_id
            fragment.discussionBinder.worksAuthorId =
                works.agent_user_id
            fragment.annotationBinder.worksAuthorId =
                works.agent_user_id

            fragment.notifyAllDataInList()
        }
    }
}
