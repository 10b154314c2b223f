/*
 * Suspending background task that flips a comment's like state by calling the fragment's manager.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.CommentEntity
import com.talderex.book.reader.extension.AnkoAsyncContext

internal class AnnotationDetailFragmentOnClickLikeClosure2(
    private val comment: CommentEntity,
    private val fragment: AnnotationDetailFragment,
) : suspend (AnkoAsyncContext<AnnotationDetailFragment>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<AnnotationDetailFragment>) {
        // The branch is chosen from hasLiked when the task runs, not when it is built: true calls
        // dislikeComment, false calls likeComment.
        if (comment.hasLiked) {
            fragment.manager.dislikeComment(comment)
        } else {
            fragment.manager.likeComment(comment)
        }
    }
}
