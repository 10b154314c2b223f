/*
 * Binds a WorksRecommendItemViewModel into the same two-part comment layout that
 * ReviewItemViewBinder2 uses, with the same split. A full bind sets the comment, like-bar and
 * works models and flushes them. A bind whose first payload is the like-bar payload replaces only
 * the like-bar model. Callers that change only likes can notify with that payload to avoid
 * rebinding the whole row.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.talderex.book.reader.databinding.ViewListCommentItem2Binding
import com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel
import com.talderex.book.reader.viewmodel.view.WorksRecommendItemViewModel

/**
 * A works recommendation in a list (the user's recommendations, a user's timeline): the
 * recommendation, the works it is about and its like bar.
 */
class WorksRecommendViewBinder : ItemViewBinder<WorksRecommendItemViewModel, WorksRecommendViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ViewListCommentItem2Binding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: WorksRecommendItemViewModel) {
        holder.binding.viewModel = item.commentItemVM
        holder.binding.viewModelLikeBar = item.commentItemLikeBarVM
        holder.binding.viewModelWorks = item.commentWorksVm
        holder.binding.executePendingBindings()
    }

    override fun onBindViewHolder(holder: ViewHolder, item: WorksRecommendItemViewModel, payloads: List<Any>) {
        if (payloads.firstOrNull() == BaseLikeBarViewModel.PayLoad) {
            // There is no executePendingBindings here, so the like-bar change is applied on the
            // binding's next scheduled pass rather than at once.
            holder.binding.viewModelLikeBar = item.commentItemLikeBarVM
        } else {
            super.onBindViewHolder(holder, item, payloads)
        }
    }

    class ViewHolder(val binding: ViewListCommentItem2Binding) : RecyclerView.ViewHolder(binding.root)
}
