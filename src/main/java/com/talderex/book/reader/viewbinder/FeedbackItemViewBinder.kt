/*
 * Shows a Feedback entry with a FeedbackItemView built in code. Each bind fills the view and sets
 * a click that opens FeedbackDetailFragment as an activity, passing the feedback id as an int
 * argument.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.Feedback
import com.talderex.book.reader.extension.bindIntArgument
import com.talderex.book.reader.fragment.FeedbackDetailFragment
import com.talderex.book.reader.view.FeedbackItemView
import com.drakeet.multitype.ItemViewBinder

class FeedbackItemViewBinder : ItemViewBinder<Feedback, FeedbackItemViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(FeedbackItemView(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, c: Feedback) {
        // The type check and the following safe cast guard the same condition. Binding and the
        // click listener both apply only to a FeedbackItemView.
        if (holder.itemView is FeedbackItemView) {
            (holder.itemView as? FeedbackItemView)?.apply {
                bindData(c)
                // The listener captures this bind's item and replaces any earlier one, so a
                // recycled view opens the current feedback.
                holder.itemView.setOnClickListener {
                    FeedbackDetailFragment().bindIntArgument(FeedbackDetailFragment.KEY_FEEDBACK_ID, c.id).showAsActivity(holder.itemView)
                }
            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
