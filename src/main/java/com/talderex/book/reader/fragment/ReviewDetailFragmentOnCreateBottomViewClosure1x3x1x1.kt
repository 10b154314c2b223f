/*
 * Removes an up-vote from a review through the repository, run as a suspend block given an
 * AnkoAsyncContext of ReplyBottomView; it updates no view itself.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.Review
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.repo.reviewRepo
import com.talderex.book.reader.view.ReplyBottomView

internal class ReviewDetailFragmentOnCreateBottomViewClosure1x3x1x1(
    private val review: Review
) : suspend (AnkoAsyncContext<ReplyBottomView>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<ReplyBottomView>) {
        reviewRepo.deleteUpVote(review)
    }
}
