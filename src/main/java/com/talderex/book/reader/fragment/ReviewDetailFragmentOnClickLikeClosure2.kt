/*
 * Toggles a comment's like through the repository as a suspend block, choosing by the comment's
 * current hasLiked flag: true calls dislikeComment, false calls likeComment; no UI is touched
 * here.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.CommentEntity
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.repo.reviewRepo

internal class ReviewDetailFragmentOnClickLikeClosure2(
    private val comment: CommentEntity
) : suspend (AnkoAsyncContext<ReviewDetailFragment>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<ReviewDetailFragment>) {
        if (comment.hasLiked){
            reviewRepo.dislikeComment(comment)
        } else {
            reviewRepo.likeComment(comment)
        }
    }
}
