/*
 * Binds notification rows for MultiType. Each bind wraps the plain data item in a new
 * NotificationItemViewModel backed by MessageCenterRepo, copies the binder-wide toastEmptyJumpUri
 * flag into it, loads the circular icon and then flushes the data bindings. The holder is an inner
 * class so that it can read that flag from its binder.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewNotificationItemBinding
import com.talderex.book.reader.entity.NotificationItemViewModelDataWrapper
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.viewmodel.messagecenter.MessageCenterRepo
import com.talderex.book.reader.viewmodel.messagecenter.NotificationItemViewModel
import com.drakeet.multitype.ItemViewBinder

class NotificationItemViewBinder : ItemViewBinder<NotificationItemViewModelDataWrapper, NotificationItemViewBinder.NotificationItemViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): NotificationItemViewHolder {
        val binding = ViewNotificationItemBinding.inflate(
            inflater, parent, false
        )

        return NotificationItemViewHolder(binding)
    }

    /**
     * All rows of this binder share this flag, and it is read only at bind time, so changing it
     * affects only rows bound after the change.
     */
    var toastEmptyJumpUri: Boolean = true

    inner class NotificationItemViewHolder(private val binding: ViewNotificationItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
            fun bindNotification(t: NotificationItemViewModelDataWrapper) {
                // A new view model is built on every bind, so nothing from the view model of the
                // item this recycled holder showed before is carried over.
                binding.viewModel = NotificationItemViewModel(t, MessageCenterRepo).apply {
                    this.toastEmptyJumpUri = this@NotificationItemViewBinder.toastEmptyJumpUri
                }
                ImageLoaderUtils.displayCircleImage(t.iconUri, binding.messageNotificationIcon, defaultResId = t.localIconResId)
                binding.executePendingBindings()
            }
        }

    override fun onBindViewHolder(holder: NotificationItemViewHolder, item: NotificationItemViewModelDataWrapper) {
        holder.bindNotification(item)
    }
}
