package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.view.TagsView
import com.drakeet.multitype.ItemViewBinder

import org.apmem.tools.layouts.FlowLayout

class WorksTagsViewBinder :
        ItemViewBinder<WorksTagsViewBinder.WorksTagsEntity, WorksTagsViewBinder.WorksTagsViewHolder>() {
    override fun onBindViewHolder(holder: WorksTagsViewHolder, item: WorksTagsEntity) {
        holder.bindTagsData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): WorksTagsViewHolder {
        val view = inflater.inflate(R.layout.view_profile_tags, parent, false)
        // The holder's view binding is set up here, once per created holder, not on each bind.
        val holder = WorksTagsViewHolder(view)
        holder.bindView<View>(R.layout.view_profile_tags)
        return holder
    }

    data class WorksTagsEntity(val tags: List<Tag>)

    inner class WorksTagsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindTagsData(t: WorksTagsEntity) {
            // A recycled layout may still hold the previous item's tags, so clear it first
            (itemView as FlowLayout).removeAllViews()
            // An empty tag list adds nothing and leaves the layout empty.
            if (t.tags.isNotEmpty()) {

            // Each tag becomes one TagsView appended to the flow layout in list order.
            for (tag in t.tags) {
                (itemView as ViewManager).viewFactory {
                    TagsView(itemView.context).apply { entity = tag }
                }
            }
            }
        }
    }
}
