/*
 * Binds AnnotationItemViewModel items into the mixed comment row layout. A full bind hides the
 * lock icon, attaches the item's comment and like-bar view models, and sets or clears the quote
 * click listener. A bind whose first payload is BaseLikeBarViewModel.PayLoad swaps only the
 * like-bar view model, so the quote listener and lock icon keep whatever the last full bind gave
 * them.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewListCommentItemMixedBinding
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel
import com.talderex.book.reader.viewmodel.view.AnnotationItemViewModel
import com.drakeet.multitype.ItemViewBinder

class AnnotationListItemWithWorksTitleViewBinder :
    ItemViewBinder<AnnotationItemViewModel, AnnotationListItemWithWorksTitleViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ViewListCommentItemMixedBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AnnotationItemViewModel) {
        // 隐藏点赞栏中的锁图标
        gone(holder.binding.commentLikeBar.lockIv)

        holder.binding.viewModel = item.commentItemVM
        // Both view models arrive ready-made on the item, so this binder holds no per-row state of
        // its own.
        holder.binding.viewModelLikeBar = item.commentItemLikeBarVM
        // The quote click listener is set when a callback exists and cleared otherwise, so a
        // recycled holder does not keep the listener from its earlier item.
        item.commentItemVM.onQuoteClickCallback?.let { onQuoteClickCallback ->
            holder.binding.commentQuote.setOnClickListener { onQuoteClickCallback(holder.binding.root) }
        } ?: holder.binding.commentQuote.setOnClickListener(null)
    }

    /**
     * Only the first payload is compared. Other payloads, or an empty list, go through super to
     * the full bind, which also resets the quote listener.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        item: AnnotationItemViewModel,
        payloads: List<Any>
    ) {
        if (payloads.firstOrNull() == BaseLikeBarViewModel.PayLoad) {
            holder.binding.viewModelLikeBar = item.commentItemLikeBarVM
        } else {
            super.onBindViewHolder(holder, item, payloads)
        }
    }

    /**
     * binding is public so the binds can reach the quote view and the like bar's lock icon
     * directly.
     */
    class ViewHolder(val binding: ViewListCommentItemMixedBinding) : RecyclerView.ViewHolder(binding.root)
}
