/*
 * Renders message-center rows in a RecyclerView through the MultiType ItemViewBinder contract.
 * onCreateViewHolder inflates the data-binding layout without attaching it to the parent.
 * onBindViewHolder hands each item to the holder, which sets the item as the layout's view model,
 * loads a circular icon with the item's local resource id as defaultResId, and then flushes the
 * bindings.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewNotificationDouReadMessageItemBinding
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.viewmodel.messagecenter.DoubanReadMessageItemViewModel
import com.drakeet.multitype.ItemViewBinder

class NotificationDouReadMessageItemViewBinder :
    ItemViewBinder<DoubanReadMessageItemViewModel, NotificationDouReadMessageItemViewBinder.NotificationItemViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): NotificationItemViewHolder {
        // Passing false leaves attaching the row to RecyclerView, which refuses a child view that
        // already has a parent.
        val binding = ViewNotificationDouReadMessageItemBinding.inflate(
            inflater, parent, false
        )

        return NotificationItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationItemViewHolder, item: DoubanReadMessageItemViewModel) {
        holder.bindNotification(item)
    }

    class NotificationItemViewHolder(private val binding: ViewNotificationDouReadMessageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
            fun bindNotification(t: DoubanReadMessageItemViewModel) {
                binding.viewModel = t

                ImageLoaderUtils.displayCircleImage(t.iconUri, binding.messageNotificationIcon, defaultResId = t.localIconResId)

                // This evaluates the pending binding expressions now rather than on the next
                // frame, so a reused row shows the new item's values at once.
                binding.executePendingBindings()
            }
        }
}
