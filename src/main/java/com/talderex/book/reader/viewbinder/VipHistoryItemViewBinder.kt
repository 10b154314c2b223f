/*
 * Shows VipHistory entries as rows of a MultiType list through a data-binding layout; each bind
 * first gives the item the row's context, then sets the item on the binding.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.VipHistoryItemViewBinding
import com.talderex.book.reader.entity.VipHistory
import com.drakeet.multitype.ItemViewBinder

class VipHistoryItemViewBinder : ItemViewBinder<VipHistory, VipHistoryItemViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = VipHistoryItemViewBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: VipHistory) {
        item.apply {
            // Assigned before history, so the item already carries the context when the binding
            // reads it.
            context = holder.binding.root.context
        }

        holder.binding.apply {
            history = item

            // Applies the bindings immediately so a recycled row doesn't briefly show its previous
            // item.
            executePendingBindings()
        }
    }

    inner class ViewHolder(val binding: VipHistoryItemViewBinding) : RecyclerView.ViewHolder(binding.root)
}
