/*
 * Binds a TagsData item to a HighlightTagsContainerView that each holder builds in code, with no
 * layout inflation.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.view.HighlightTagsContainerView
import com.talderex.book.reader.view.TagsData
import com.drakeet.multitype.ItemViewBinder

class WorksFilterTagsViewBinder(
        val listener: HighlightTagsContainerView.OnChangeListener
) : ItemViewBinder<TagsData, WorksFilterTagsViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(HighlightTagsContainerView(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TagsData) {
        holder.bindData(item)
    }

    inner class ViewHolder(view: HighlightTagsContainerView) : RecyclerView.ViewHolder(view), Dividerable {
        val tagsView = view

        fun bindData(tagsData: TagsData) {
            tagsView.currentCheckedTagId = tagsData.currentCheckedTagId
            // A listener carried by the item takes priority, and the binder's listener is used
            // only when the item's is null. This lets one binder serve rows that need different
            // handlers.
            tagsView.onChange = tagsData.listener ?: listener
            tagsView.tagsData = tagsData
        }

        /**
         * Returning false keeps divider decoration off this row.
         */
        override fun shouldAddDivider(): Boolean {
            return false
        }
    }
}
