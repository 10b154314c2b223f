/*
 * Shows AgentConversationItem entries in a multitype list, using the data-bound message-center
 * author-works row layout. onCreateViewHolder inflates that binding without attaching it to the
 * parent. Each bind builds a fresh AuthorWorksItemViewModel from the item's data and
 * MessageCenterRepo, then assigns it to the binding.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewMessageCenterAuthorWorksItemBinding
import com.talderex.book.reader.entity.AgentConversationItem
import com.talderex.book.reader.viewmodel.messagecenter.AuthorWorksItemViewModel
import com.talderex.book.reader.viewmodel.messagecenter.MessageCenterRepo
import com.drakeet.multitype.ItemViewBinder

class AgentConversationViewBinder :
    ItemViewBinder<AgentConversationItem, AgentConversationViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewMessageCenterAuthorWorksItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AgentConversationItem) {
        holder.bindNotification(item)
    }

    class ViewHolder(
        private val binding: ViewMessageCenterAuthorWorksItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindNotification(t: AgentConversationItem) {
            binding.viewModel = AuthorWorksItemViewModel(t.data, MessageCenterRepo)
            // Applies the new view model at once rather than on the next frame, so a recycled row
            // does not briefly show the previous item's content.
            binding.executePendingBindings()
        }
    }
}
