/*
 * Binds comment rows whose model carries two view models, one for the comment and one for its like
 * bar, into a data-binding layout. A full bind sets both and starts or cancels a selection
 * animation, while a bind whose first payload is BaseLikeBarViewModel.PayLoad refreshes only the
 * like bar.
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

class UserInteractionViewBinder :
    ItemViewBinder<ListCommentItemViewModel, UserInteractionViewBinder.ViewHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ViewListCommentItemMixedBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ListCommentItemViewModel) {
        holder.binding.viewModel = item.commentItemVM
        holder.binding.viewModelLikeBar = item.commentItemLikeBarVM
        // The flag is cleared once the animation ends so a later rebind does not replay it; the
        // else branch cancels any animation left on a recycled view.
        if (item.commentItemVM.showSelectAnim.get() == true) {
            holder.itemView.showSelectAnim(afterAnim = {
                item.commentItemVM.showSelectAnim.set(false)
            })
        } else {
            holder.itemView.cancelSelectAnim()
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: ListCommentItemViewModel,
        payloads: List<Any>
    ) {

        // Only the first payload is checked; anything else falls through to the library default,
        // which runs the full bind above.
        if (payloads.firstOrNull() == BaseLikeBarViewModel.PayLoad) {
            holder.binding.viewModelLikeBar = item.commentItemLikeBarVM
        } else {
            super.onBindViewHolder(holder, item, payloads)
        }
    }

    class ViewHolder(val binding: ViewListCommentItemMixedBinding) :
        RecyclerView.ViewHolder(binding.root)

}
