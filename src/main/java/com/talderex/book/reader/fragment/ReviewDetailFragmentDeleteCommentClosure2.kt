/*
 * Deletes one comment for ReviewDetailFragment, run as a suspend block given an AnkoAsyncContext:
 * loading dialog, repository delete, comment-count refresh, then dialog dismissal, a success toast
 * and removal of the comment from the adapter.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.CommentEntity
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.supportFragmentUiThread
import com.talderex.book.reader.repo.reviewRepo
import com.talderex.book.reader.util.ToastUtils

internal class ReviewDetailFragmentDeleteCommentClosure2(
    private val comment: CommentEntity,
    private val fragment: ReviewDetailFragment
) : suspend (AnkoAsyncContext<ReviewDetailFragment>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<ReviewDetailFragment>) {
        context.supportFragmentUiThread { fragment.showLoadingDialogImmediately() }
        // A throw here skips every later step, leaving the dialog open and the comment still in
        // the adapter.
        reviewRepo.deleteComment(comment.targetId, comment.id.toInt())
        fragment.refreshCommentCount()
        context.supportFragmentUiThread {
            fragment.dismissLoadingDialog()
            ToastUtils.showToast(R.string.toast_general_op_success)
            fragment.removeCommentInAdapter(comment)
        }
    }
}
