/*
 * Binds a CommentCardViewModel to a comment card and switches between the content and a loading
 * view according to showLoading.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewProfileCommentCardBinding
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.viewmodel.profile.CommentCardViewModel
import com.drakeet.multitype.ItemViewBinder

open class ProfileCommentViewBinder :
    ItemViewBinder<CommentCardViewModel, ProfileCommentViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewHolder {
        val binding = ViewProfileCommentCardBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: CommentCardViewModel,
    ) {
        holder.bindData(item)
    }

    inner class ViewHolder(
        var binding: ViewProfileCommentCardBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: CommentCardViewModel) {
            // Reuses the binding already attached to the root when one exists, otherwise binds the
            // root. The item and its titleViewModel are then set on that binding as view model and
            // header.
            val binding =
                DataBindingUtil.getBinding<ViewProfileCommentCardBinding>(binding.root) ?: ViewProfileCommentCardBinding.bind(
                    binding.root
                )
            binding.viewModel = item

            binding.headerViewModel = item.titleViewModel

            // this.binding is the holder's property, not the local above. Each branch hides one of
            // content and loadingView and shows the other, so a recycled card follows the current
            // showLoading. Either view is skipped if the binding holds null for it.
            if (item.showLoading) {
                this.binding.content?.gone()
                this.binding.loadingView?.visible()
            } else {
                this.binding.loadingView?.gone()
                this.binding.content?.visible()
            }
        }
    }
}
