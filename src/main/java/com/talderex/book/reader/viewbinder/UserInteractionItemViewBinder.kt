/*
 * Shows one interaction row by passing the item's own view model and its works view model into the
 * layout's data binding, then flushing the binding at once so a recycled row takes the new values
 * before it is drawn.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ItemUserInteractionBinding
import com.talderex.book.reader.viewmodel.view.UserInteractionViewModel
import com.drakeet.multitype.ItemViewBinder

/**
 * A donation or recommendation vote on a user's home page, with the works it went to.
 */
class UserInteractionItemViewBinder :
    ItemViewBinder<UserInteractionViewModel, UserInteractionItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(ItemUserInteractionBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: UserInteractionViewModel) {
        // Both models are read from the same UserInteractionViewModel, so the interaction part and
        // the works part of the row describe the same entry.
        holder.binding.viewModel = item.viewModel
        holder.binding.viewModelWorks = item.commentWorksVm
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: ItemUserInteractionBinding) : RecyclerView.ViewHolder(binding.root)
}
