/*
 * Binds announcement rows in a message list through data binding. onCreateViewHolder inflates the
 * generated binding, and each bind sets the view model on it. Each bind then loads the
 * announcement icon as a circle image, falling back to the model's local icon resource, and
 * flushes the bindings at once.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewNotificationAnnouncementItemBinding
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.viewmodel.messagecenter.AnnouncementItemViewModel
import com.drakeet.multitype.ItemViewBinder

class NotificationAnnouncementItemViewBinder : ItemViewBinder<AnnouncementItemViewModel, NotificationAnnouncementItemViewBinder.NotificationItemViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): NotificationItemViewHolder {
        val binding = ViewNotificationAnnouncementItemBinding.inflate(inflater, parent, false)
        return NotificationItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationItemViewHolder, item: AnnouncementItemViewModel) {
        holder.bindNotification(item)
    }

    class NotificationItemViewHolder(private val binding: ViewNotificationAnnouncementItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindNotification(t: AnnouncementItemViewModel) {
            binding.viewModel = t

            val iconUri = t.iconUri
            val messageNotificationIcon = binding.messageNotificationIcon
            ImageLoaderUtils.displayCircleImage(iconUri, messageNotificationIcon, defaultResId = t.localIconResId)
            // The pending bindings run now rather than on the next frame, so a recycled row does
            // not briefly show the previous announcement's text.
            binding.executePendingBindings()
        }
    }
}
