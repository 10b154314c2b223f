/*
 * Binder for a works' user-content card showing the user's rating and note count. The holder finds
 * its rating area, rating bar, note area and count through bindView delegates. Each bind fills the
 * rating and count and sets two click listeners that open screens through showAsActivity, keyed by
 * the works id. Rating clicks open the review detail when the review has content, or otherwise the
 * review editor behind a forced-login interceptor. Note clicks open the works' user-content list
 * behind a download interceptor.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.profile.ProfileUgcEntity
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.ReviewDetailFragment
import com.talderex.book.reader.fragment.ReviewEditFragment
import com.talderex.book.reader.fragment.WorksUgcFragment
import com.talderex.book.reader.fragment.interceptor.DownloadNeededInterceptor
import com.talderex.book.reader.fragment.interceptor.ForcedLoginInterceptor
import com.talderex.book.reader.libs.bindView
import com.drakeet.multitype.ItemViewBinder

class WorksUgcViewBinder : ItemViewBinder<ProfileUgcEntity, WorksUgcViewBinder.WorksUgcViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): WorksUgcViewHolder {
        return WorksUgcViewHolder(inflater.inflate(R.layout.card_works_ugc, parent, false)).also {
            it.bindView<View>(R.layout.card_works_ugc)
        }
    }


    override fun onBindViewHolder(holder: WorksUgcViewHolder, item: ProfileUgcEntity) {
        holder.bindUgcData(item)
    }

    inner class WorksUgcViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are resolved by id through bindView delegates on the holder.
         */
        private val ratingLayout: LinearLayout by bindView(R.id.info_layout)
        private val ratingBar: RatingBar by bindView(R.id.works_rating)
        private val noteLayout: LinearLayout by bindView(R.id.note_layout)
        private val noteCount: TextView by bindView(R.id.note_count)

        fun bindUgcData(t: ProfileUgcEntity) {
            ratingLayout.setOnClickListener {
                // The review is read at click time, not at bind time, so a review without content,
                // or none at all, sends the user to the editor.
                if (t.review != null && t.review?.hasContent()!!) {
                    // The detail screen needs the rating id, works id and review id; the editor
                    // needs only the works id.
                    ReviewDetailFragment().withArguments(
                            "key_rating_id" to t.review!!.id,
                            "key_works_id" to t.worksId,
                            "key_review_id" to t.review!!.reviewId
                    ).showAsActivity(this)
                } else {
                    ReviewEditFragment().withArguments(
                            "worksId" to t.worksId
                    ).setShowInterceptor(
                            ForcedLoginInterceptor(true, true)
                    ).showAsActivity(this)
                }
            }
            // No review or no rating shows zero stars, e.g. a rating of 4 shows 4.0.
            ratingBar.rating = t.review?.rating?.toFloat() ?: 0f
            // DownloadNeededInterceptor gets the same works id as the opened fragment, so the
            // notes list opens only after that interceptor allows it.
            noteLayout.setOnClickListener {
                WorksUgcFragment().withArguments(
                        "key_works_id" to t.worksId
                ).setShowInterceptor(
                        DownloadNeededInterceptor(t.worksId)
                ).showAsActivity(this)
            }
            // The count is shown as its plain decimal string, e.g. 0 shows "0".
            noteCount.text = t.noteCount.toString()
        }

    }


}
