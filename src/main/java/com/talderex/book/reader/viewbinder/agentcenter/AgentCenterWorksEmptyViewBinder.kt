/*
 * Shows a placeholder row, bound without reading the EmptyItem, whose label is a zero-width space,
 * an add icon and a caption on a second line; tapping it opens the dialog for creating a new work.
 */
package com.talderex.book.reader.viewbinder.agentcenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.agentcenter.EmptyItem
import com.talderex.book.reader.fragment.web.CreateWorksEntranceDialog
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText
import com.drakeet.multitype.ItemViewBinder

class AgentCenterWorksEmptyViewBinder : ItemViewBinder<EmptyItem, AgentCenterWorksEmptyViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_agent_center_empty_works, parent, false)
        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: ViewHolder, item: EmptyItem) {
        holder.bind()
    }

    /**
     * Nested rather than inner, so it holds no reference to the binder.
     */
    class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private val worksCoverView: TextView = view.findViewById(R.id.cover)

        fun bind() {
            worksCoverView.apply {
                // Rebuilt on every bind even though the text never depends on the item.
                text = RichText()
                    .append('\u200b')
                    .appendIcon(IconFontSpan(R.drawable.ic_add).verticalOffsetRatio(-0.8f))
                    .append('\n')
                    .append("创建作品")
            }.setOnClickListener {
                // The clicked view is what the dialog is shown from; a null view skips the dialog.
                it?.let { CreateWorksEntranceDialog().show(it) }
            }
        }
    }

}
