package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.FilterItem
import com.talderex.book.reader.databinding.ViewMyReviewBinding
import com.talderex.book.reader.entity.Review
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.setBackgroundColorArray
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.ReviewDetailFragment
import com.talderex.book.reader.fragment.ReviewEditFragment
import com.talderex.book.reader.fragment.interceptor.ForcedLoginInterceptor
import com.talderex.book.reader.helper.CommentFilter
import com.talderex.book.reader.repo.reviewRepo

/**
 * The user's own review of a works, at the foot of its reviews: the rating and the review's title
 * once written (a tap opens it), else an invitation to write one (a tap opens the editor).
 */
open class MyReviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    val binding = ViewMyReviewBinding.inflate(LayoutInflater.from(context), this, true)

    private var worksId = 0
    private var review: Review? = null

    init {
        bindReview(null)
        binding.root.setOnClickListener { open() }
    }

    /** Reads the user's review of the works [worksId] and shows it. */
    fun worksId(worksId: Int): MyReviewView {
        this.worksId = worksId
        binding.progress.visibility = View.VISIBLE
        doAsync {
            val filter = CommentFilter.Builder(null).id(worksId).filter(FilterItem.MINE.item).build()
            val mine = reviewRepo.listForWorks(filter).loadMore().firstOrNull()
            uiThread { it.bindReview(mine) }
        }
        return this
    }

    /** Draws the row on the highlighted background, as in a list of the user's own reviews. */
    fun setReviewItemBackgroundHighlight() {
        binding.root.setBackgroundColorArray(R.array.reader_color_array_blue_5)
    }

    private fun bindReview(review: Review?) {
        this.review = review
        binding.progress.visibility = View.GONE
        if (review == null) {
            binding.title.text = "写书评"
            binding.reason.text = "读过这本书？写下你的评价"
            binding.ratingBar.visibility = View.GONE
        } else {
            binding.title.text = "我的书评"
            binding.reason.text = review.title ?: review.content
            binding.ratingBar.visibility = View.VISIBLE
            binding.ratingBar.rating = review.rating.toFloat()
        }
    }

    private fun open() {
        val review = review
        if (review != null) {
            ReviewDetailFragment().withArguments(
                "key_rating_id" to review.id,
                "key_works_id" to worksId,
                "key_review_id" to review.reviewId
            ).showAsActivity(this)
        } else if (worksId > 0) {
            ReviewEditFragment().withArguments("worksId" to worksId)
                .setShowInterceptor(ForcedLoginInterceptor(true, true))
                .showAsActivity(this)
        }
    }
}
