/*
 * Binds a ListCommentItemViewModel into the standard comment row layout for a MultiType list. A
 * full bind sets the comment and like-bar view models on the binding and plays or cancels the
 * select animation from showSelectAnim. A partial bind led by BaseLikeBarViewModel.PayLoad only
 * replaces the like-bar model.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewListCommentItemBinding
import com.talderex.book.reader.extension.cancelSelectAnim
import com.talderex.book.reader.extension.showSelectAnim
import com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel
import com.talderex.book.reader.viewmodel.view.ListCommentItemViewModel
import com.drakeet.multitype.ItemViewBinder

class ListCommentItemViewBinder : ItemViewBinder<ListCommentItemViewModel, ListCommentItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewListCommentItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ListCommentItemViewModel) {
        holder.binding.viewModel = item.commentItemVM
        holder.binding.viewModelLikeBar = item.commentItemLikeBarVM
        // A null flag is treated like false.
        if (item.commentItemVM.showSelectAnim.get() == true) {
            holder.itemView.showSelectAnim {
                // Resetting the flag in the animation callback keeps the highlight to a single
                // play per request.
                item.commentItemVM.showSelectAnim.set(false)
            }
        } else {
            // Holders are recycled, so an unflagged item must clear animation state left from a
            // previous item.
            holder.itemView.cancelSelectAnim()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ListCommentItemViewModel, payloads: List<Any>) {
        if (payloads.firstOrNull() == BaseLikeBarViewModel.PayLoad) {
            // This path skips the comment model and the animation, so a like toggle doesn't flash
            // the row.
            holder.binding.viewModelLikeBar = item.commentItemLikeBarVM
        } else {
            super.onBindViewHolder(holder, item, payloads)
        }
    }

    class ViewHolder(val binding: ViewListCommentItemBinding) : RecyclerView.ViewHolder(binding.root)
}
