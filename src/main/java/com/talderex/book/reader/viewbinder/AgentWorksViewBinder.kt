/*
 * Shows WorksV1 entries in AgentWorksItemView rows that are built in code instead of inflated from
 * a layout. Each bind first passes the item's author back through set_author, then hands the item
 * to the view. The holder tells Dividerable callers that these rows take no divider.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.view.AgentWorksItemView
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder

class AgentWorksViewBinder : ItemViewBinder<WorksV1, AgentWorksViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val context = parent.context
        val itemView = AgentWorksItemView(context)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, t: WorksV1) {
        // Runs before bindData, so the view receives the item after set_author has been called
        // with its own author.
        t.set_author(t.author)
        (holder.itemView as? AgentWorksItemView)?.bindData(t, null)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Dividerable {
        /**
         * Returns false for every row of this type.
         */
        override fun shouldAddDivider(): Boolean {
            return false
        }
    }
}
