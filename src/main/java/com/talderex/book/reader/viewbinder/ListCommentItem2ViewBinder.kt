/*
 * Binds a ListCommentItemViewModel into the mixed comment row of a MultiType list. A full bind
 * gives the generated binding both the comment and like-bar view models, then starts or cancels
 * the select animation from the comment's showSelectAnim flag. A partial bind whose first payload
 * is BaseLikeBarViewModel.PayLoad swaps only the like-bar model, so a like change redraws without
 * touching the animation.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewListCommentItemMixedBinding
import com.talderex.book.reader.extension.cancelSelectAnim
import com.talderex.book.reader.extension.showSelectAnim
import com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel
import com.talderex.book.reader.viewmodel.view.ListCommentItemViewModel
import com.drakeet.multitype.ItemViewBinder

class ListCommentItem2ViewBinder : ItemViewBinder<ListCommentItemViewModel, ListCommentItem2ViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewListCommentItemMixedBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ListCommentItemViewModel) {
        holder.binding.viewModel = item.commentItemVM
        holder.binding.viewModelLikeBar = item.commentItemLikeBarVM
        // Comparing with true sends both false and null to the cancel branch.
        if (item.commentItemVM.showSelectAnim.get() == true) {
            holder.itemView.showSelectAnim {
                // The flag is cleared when showSelectAnim invokes this callback, so later rebinds
                // of the item don't replay the animation.
                item.commentItemVM.showSelectAnim.set(false)
            }
        } else {
            // Stops any select animation that a reused holder may still run from an earlier item.
            holder.itemView.cancelSelectAnim()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ListCommentItemViewModel, payloads: List<Any>) {
        // Only the first payload is checked; any other payload, or an empty list, falls back to
        // the full bind.
        if (payloads.firstOrNull() == BaseLikeBarViewModel.PayLoad) {
            holder.binding.viewModelLikeBar = item.commentItemLikeBarVM
        } else {
            super.onBindViewHolder(holder, item, payloads)
        }
    }

    class ViewHolder(val binding: ViewListCommentItemMixedBinding) : RecyclerView.ViewHolder(binding.root)
}
