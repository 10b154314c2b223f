package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.talderex.book.reader.databinding.ViewReviewSummaryBinding
import com.talderex.book.reader.entity.Review
import com.talderex.book.reader.util.DateUtils

/**
 * The head and text of a review: its author, rating and date, whether the author bought the
 * whole works, then the review's title and content.
 */
class ReviewSummaryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    val binding = ViewReviewSummaryBinding.inflate(LayoutInflater.from(context), this, true)

    /** The works of the review shown, for a WorksTitleSpan given no works. */
    var mWorksId = 0

    init {
        binding.progress.visibility = View.VISIBLE
    }

    fun review(review: Review): ReviewSummaryView {
        binding.progress.visibility = View.GONE
        mWorksId = review.worksId
        binding.avatar.displayUserAvatar(review.author)
        binding.userName.text = review.author?.name
        binding.ratingBar.visibility = if (review.rating > 0) View.VISIBLE else View.GONE
        binding.ratingBar.rating = review.rating.toFloat()
        binding.time.text = DateUtils.formatPrettyDate(review.createTime)
        binding.allPurchase.visibility = if (review.hasPurchased) View.VISIBLE else View.GONE
        binding.title.text = review.title
        binding.title.visibility = if (review.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.commentContent.text = review.content ?: review.text
        return this
    }
}
