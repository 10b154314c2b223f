/*
 * Binds conversation message items into a list by creating a ConversationView for each holder and,
 * on every bind, pushing the binder's shared callbacks and display settings onto that view. These
 * settings live on the binder rather than on the item, so changing them affects a row only when
 * that row is next bound.
 */
package com.talderex.book.reader.viewbinder.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.WorksConversationMessage
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.view.notification.ConversationView
import com.drakeet.multitype.ItemViewBinder

class ConversationViewBinder : ItemViewBinder<WorksConversationMessage, ConversationViewBinder.ViewHolder>() {
    var onItemClick: () -> Unit = {}
    var onQaFeedback: (WorksConversationMessage, Boolean) -> Unit = { _, _ -> }
    var showsQaFeedback: Boolean = false
    var editorMentionNames: List<String> = emptyList()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ConversationView(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: WorksConversationMessage) {
        holder.bind(item)
    }

    /**
     * This is the partial-update overload. The plain overload passes an empty payload list through
     * the default argument.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: WorksConversationMessage, payloads: List<Any>) {
        holder.bind(item, payloads)
    }

    inner class ViewHolder(val view: ConversationView) : RecyclerView.ViewHolder(view), Dividerable {
        fun bind(data: WorksConversationMessage, payloads: List<Any> = emptyList()) {
            // Payloads, the callback and the settings are all applied before setData, so the view
            // already holds them when it receives the item.
            view.setPayload(payloads)
            view.onQaFeedback = onQaFeedback
            view.setShowsQaFeedback(showsQaFeedback)
            view.setEditorMentionNames(editorMentionNames)
            view.setData(data)
            // The listener is replaced on every bind and calls whatever onItemClick the binder
            // holds at click time.
            view.setOnClickListener {
                onItemClick()
            }
        }

        override fun shouldAddDivider() = false
    }
}
