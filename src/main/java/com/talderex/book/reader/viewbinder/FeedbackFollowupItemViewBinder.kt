/*
 * Shows a FeedbackFollowup entry using a FeedbackFollowupItemView built in code. The holder is a
 * plain wrapper, and each bind passes the item straight to the view.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.FeedbackFollowup
import com.talderex.book.reader.view.FeedbackFollowupItemView
import com.drakeet.multitype.ItemViewBinder

class FeedbackFollowupItemViewBinder : ItemViewBinder<FeedbackFollowup, FeedbackFollowupItemViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The view is built from the parent's context and the inflater is not used.
        return ViewHolder(FeedbackFollowupItemView(parent.context))
    }

    /**
     * The safe cast means binding is skipped if the itemView is some other type.
     */
    override fun onBindViewHolder(holder: ViewHolder, c: FeedbackFollowup) {
        (holder.itemView as? FeedbackFollowupItemView)?.bindData(c)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
