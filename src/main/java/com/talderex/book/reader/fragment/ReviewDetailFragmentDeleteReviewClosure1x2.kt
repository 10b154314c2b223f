/*
 * Deletes a whole review for ReviewDetailFragment as a suspend block: the loading dialog is shown,
 * the repository deletes the review, then the dialog is dismissed and a success toast shown;
 * unlike comment deletion, no list in the fragment is updated here.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Review
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.supportFragmentUiThread
import com.talderex.book.reader.repo.reviewRepo
import com.talderex.book.reader.util.ToastUtils

internal class ReviewDetailFragmentDeleteReviewClosure1x2(
    private val review: Review,
    private val fragment: ReviewDetailFragment
) : suspend (AnkoAsyncContext<ReviewDetailFragment>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<ReviewDetailFragment>) {
        context.supportFragmentUiThread { fragment.showLoadingDialogImmediately() }
        reviewRepo.deleteReview(review)
        context.supportFragmentUiThread {
            fragment.dismissLoadingDialog()
            ToastUtils.showToast(R.string.toast_general_op_success)
        }
    }
}
