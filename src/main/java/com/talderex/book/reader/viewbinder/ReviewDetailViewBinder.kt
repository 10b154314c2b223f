/*
 * Shows one review as a ReviewDetailView row in a multitype list. The binder creates the view in
 * code, and each bind passes the entity's works, rating and review ids, plus the binder's
 * operation listener, to that view. The listener is read from the binder at bind time, so rows
 * bound before it is set receive null.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.view.ReviewDetailView
import com.talderex.book.reader.view.ReviewOperationView.OperationListener
import com.drakeet.multitype.ItemViewBinder

class ReviewDetailViewBinder : ItemViewBinder<ReviewDetailViewBinder.ReviewDetailEntity, ReviewDetailViewBinder.ReviewDetailViewHolder>() {
    private var listener: OperationListener? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ReviewDetailViewHolder {
        return ReviewDetailViewHolder(ReviewDetailView(parent.context))
    }

    override fun onBindViewHolder(holder: ReviewDetailViewHolder, item: ReviewDetailEntity) {
        holder.bindReviewDetailData(item)
    }

    /**
     * Returns the binder itself so the call can be chained where the binder is registered.
     */
    fun setOperationListener(listener: OperationListener) = apply {
        this.listener = listener
    }
    data class ReviewDetailEntity(
            val worksId: Int,
            val reviewId: Int,
            val ratingId: Int)


    inner class ReviewDetailViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView), Dividerable {
        /**
         * The view is built in code without layout params, so its width is set to match the parent
         * and its height to wrap its content.
         */
        init {
            itemView.params {
                widthMatchParent()
                heightWrapContent()
            }
        }

        /**
         * The cast holds because onCreateViewHolder always builds a ReviewDetailView.
         */
        fun bindReviewDetailData(t: ReviewDetailEntity) {
            (itemView as ReviewDetailView).worksId(t.worksId)
                    .ratingId(t.ratingId)
                    .reviewId(t.reviewId)
                    .setOperationListener(listener)
        }

        override fun shouldAddDivider() = false
    }
}
