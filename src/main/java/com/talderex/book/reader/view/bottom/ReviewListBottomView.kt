/*
 * Shows a bottom bar whose label and click target depend on whether the loaded work already has a
 * review with content. Setting worksId fetches the work off the main thread and assigns it to
 * mWorks on the UI thread, and that setter refreshes the label. Clicks act on whatever mWorks
 * holds at that moment.
 */
package com.talderex.book.reader.view.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.ReviewDetailFragment
import com.talderex.book.reader.fragment.ReviewEditFragment
import com.talderex.book.reader.fragment.interceptor.ForcedLoginInterceptor
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.repo.worksRepo

class ReviewListBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    private var mWorks: WorksV1? = null
        set(value) {
            // A null fetch result is ignored, so the previous work and label stay in place.
            if (value == null) return
            field = value
            if (mWorks!!.review?.hasContent() == true) {
                bottomText?.text = R.string.title_my_review.str
                // Clears any icon drawn beside the label.
                bottomText?.setCompoundDrawables(null, null, null, null)
            } else {
                bottomText?.text = R.string.title_write_review.str
            }
        }

    private var bottomText: TextView? = null

    private var essayIdData: Int = 0

    var worksId: Int = 0
        set(value) {
            field = value
            // Until a fetch completes, mWorks keeps its previous value, which is null at first, so
            // early clicks are ignored.
            doAsync {
                val worksV1 = worksRepo.getWorks(value)
                // Assigned on the main thread, as the setter updates the label.
                uiThread { mWorks = worksV1 }
            }
        }


    init {
        inflate(context, R.layout.view_discussion_list_bottom, this)

        bottomText = findViewById(R.id.essay_bottom_text)
        // Default label shown before any work has loaded.
        bottomText?.text = R.string.title_write_review.str

        findViewById<View>(R.id.essay_bottom_text_root).setOnClickListener { onReviewItemClicked() }
    }

    fun onReviewItemClicked() {
        val work = mWorks ?: return
        val workReview = work.review
        // A review with content opens its detail page with the rating, review and work ids.
        // Otherwise the editor opens behind a login check and carries the existing rating, which
        // may be null.
        if (workReview?.hasContent() == true) {
            ReviewDetailFragment()
                    .bindArgument("key_rating_id", workReview.id)
                    .bindArgument("key_review_id", workReview.reviewId)
                    .bindArgument("key_works_id", work.id)
                    .showAsActivity(this)
        } else {
            ReviewEditFragment()
                    .withArguments(
                            "worksId" to work.id,
                            "rating" to workReview?.rating
                    )
                    .setShowInterceptor(ForcedLoginInterceptor(true, true))
                    .showAsActivity(this)
        }
    }
}
