/*
 * Shows the user's rating and note count for a works, together with a download status child.
 * worksId() stores the id, passes it to that child and loads the works through worksRepo off the
 * main thread, binding the review and note count back on the UI thread. Both tap handlers read
 * worksId and review when the tap happens, so they act on whatever was bound most recently.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.talderex.book.reader.databinding.ViewWorksUgcBinding
import com.talderex.book.reader.entity.Review
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.ReviewDetailFragment
import com.talderex.book.reader.fragment.ReviewEditFragment
import com.talderex.book.reader.fragment.WorksUgcFragment
import com.talderex.book.reader.fragment.interceptor.DownloadNeededInterceptor
import com.talderex.book.reader.fragment.interceptor.ForcedLoginInterceptor
import com.talderex.book.reader.repo.worksRepo

/**
 * What the user made of an owned works: the rating of the user's review (a tap opens the review,
 * or the editor when there is none), the number of notes (a tap opens them) and the download
 * state.
 */
open class WorksUGCView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    val binding: ViewWorksUgcBinding = ViewWorksUgcBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays 0 until worksId() is called; the note tap hands over whatever value it holds at that
     * moment.
     */
    private var worksId = 0
    private var review: Review? = null

    init {
        binding.rateLayout.setOnClickListener { openReview() }
        binding.noteLayout.setOnClickListener {
            // The note list opens behind a DownloadNeededInterceptor for this works.
            WorksUgcFragment().withArguments("key_works_id" to worksId)
                .setShowInterceptor(DownloadNeededInterceptor(worksId))
                .showAsActivity(this)
        }
    }

    fun worksId(worksId: Int): WorksUGCView {
        this.worksId = worksId
        binding.worksDownloadStatus.worksId = worksId
        doAsync {
            val works = worksRepo.get(worksId)
            // A late result is dropped when the id has changed in the meantime: with 5 set and
            // then 7, a load for 5 that finishes after the one for 7 does not overwrite it.
            uiThread { if (it.worksId == worksId) it.bind(works.review, works.noteCount) }
        }
        return this
    }

    private fun bind(review: Review?, noteCount: Int) {
        this.review = review
        // With no review, or a review without a rating, no stars are shown.
        binding.worksRating.rating = review?.rating?.toFloat() ?: 0f
        binding.noteCount.text = noteCount.toString()
    }

    private fun openReview() {
        val review = review
        // A review for which hasContent() is false counts as no review, so the editor opens
        // instead of the detail page.
        if (review != null && review.hasContent()) {
            ReviewDetailFragment().withArguments(
                "key_rating_id" to review.id,
                "key_works_id" to worksId,
                "key_review_id" to review.reviewId
            ).showAsActivity(this)
        } else {
            // Unlike the note list, the editor is gated by a ForcedLoginInterceptor rather than a
            // download check.
            ReviewEditFragment().withArguments("worksId" to worksId)
                .setShowInterceptor(ForcedLoginInterceptor(true, true))
                .showAsActivity(this)
        }
    }
}
