/*
 * Binds DouMessage items to a DouMessageView that is built in code rather than inflated. Each bind
 * assigns the payload list, then the data, then a click listener that forwards to the binder's
 * onItemClick.
 */
package com.talderex.book.reader.viewbinder.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.DouMessage
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.view.notification.DouMessageView
import com.drakeet.multitype.ItemViewBinder

class DouMessageViewBinder : ItemViewBinder<DouMessage, DouMessageViewBinder.ViewHolder>() {
    var onItemClick: () -> Unit = {}

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(DouMessageView(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DouMessage) {
        holder.bind(item)
    }

    /**
     * Partial updates pass their payloads through here. A full bind arrives with an empty list
     * from the default argument.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: DouMessage, payloads: List<Any>) {
        holder.bind(item, payloads)
    }

    inner class ViewHolder(val view: DouMessageView) : RecyclerView.ViewHolder(view), Dividerable {
        fun bind(data: DouMessage, payloads: List<Any> = emptyList()) {
            // The payload is assigned before the data.
            view.payload = payloads
            view.data = data
            view.setOnClickListener {
                onItemClick()
            }
        }

        /**
         * Rows of this type never request a divider.
         */
        override fun shouldAddDivider() = false
    }
}
