/*
 * Inflates the review detail layout into itself and fills its summary and operation views from a
 * Review. Callers chain worksId, ratingId, setOperationListener and reviewId. Because reviewId
 * starts the load, ratingId has to be set before it. The review is fetched from reviewRepo off the
 * main thread and bound on the UI thread.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.talderex.book.reader.databinding.ViewReviewDetailBinding
import com.talderex.book.reader.entity.Review
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.reviewRepo

/**
 * A review in full on its page: the summary (author, rating, text) and the operations (vote,
 * reply, edit, delete). The review is read once its rating and review ids are set.
 */
class ReviewDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    val binding = ViewReviewDetailBinding.inflate(LayoutInflater.from(context), this)

    private var worksId = 0
    private var ratingId = 0

    fun worksId(worksId: Int): ReviewDetailView {
        this.worksId = worksId
        return this
    }

    fun ratingId(ratingId: Int): ReviewDetailView {
        this.ratingId = ratingId
        return this
    }

    fun reviewId(reviewId: Int): ReviewDetailView {
        // The rating id is copied before the async block, so a later ratingId call cannot change
        // the load already started.
        val ratingId = ratingId
        doAsync {
            val review = reviewRepo.getReviewByReviewId(ratingId, reviewId)
            // Binding waits for the UI thread because it touches views.
            uiThread { it.bindReview(review) }
        }
        return this
    }

    fun setOperationListener(listener: ReviewOperationView.OperationListener?): ReviewDetailView {
        // The listener goes straight to the operation view, and null clears it.
        binding.operationView.mOperationListener = listener
        return this
    }

    private fun bindReview(review: Review) {
        binding.reviewSummary.review(review)
        // The operation view is given the same Review object as the summary.
        binding.operationView.review = review
    }
}
