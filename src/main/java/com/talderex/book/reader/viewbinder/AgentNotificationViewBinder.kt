/*
 * Shows AgentNotificationItem entries with the data-bound notification row layout. On each bind,
 * the item's data goes through toWrapperData, is wrapped with MessageCenterRepo in a new
 * NotificationItemViewModel, and is set on the binding. The holder keeps nothing but that binding.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewNotificationItemBinding
import com.talderex.book.reader.entity.AgentNotificationItem
import com.talderex.book.reader.viewmodel.messagecenter.MessageCenterRepo
import com.talderex.book.reader.viewmodel.messagecenter.NotificationItemViewModel
import com.drakeet.multitype.ItemViewBinder

class AgentNotificationViewBinder :
    ItemViewBinder<AgentNotificationItem, AgentNotificationViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewNotificationItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AgentNotificationItem) {
        holder.bindNotification(item)
    }

    class ViewHolder(
        private val binding: ViewNotificationItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindNotification(t: AgentNotificationItem) {
            // A new view model is made on every bind, so no state from the previously bound item
            // carries over into the recycled row.
            binding.viewModel = NotificationItemViewModel(t.data.toWrapperData(), MessageCenterRepo)
            binding.executePendingBindings()
        }
    }
}
