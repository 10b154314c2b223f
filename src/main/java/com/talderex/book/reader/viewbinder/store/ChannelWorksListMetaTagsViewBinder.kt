/*
 * Builds a row of checkable tag chips from a meta tags entity and reports which tag the user
 * picks. On each bind, bindMeta clears the container and adds one TagsView per tag string, using
 * the tag's index as its id. The selected index is stored in the entity's checkedIndex, so the
 * same chip is checked again when the row is rebound. A click checks only the clicked chip, logs
 * an analytics event, updates checkedIndex and passes the tag name to the constructor's onClick
 * callback.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.forEach
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewChannelWorksListMetaTagsBinding
import com.talderex.book.reader.entity.ChannelWorksListMetaTagsEntity
import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.view.TagsView
import com.drakeet.multitype.ItemViewBinder

/**
 * onClick receives the name of the tapped tag and is shared by every row this binder creates.
 */
class ChannelWorksListMetaTagsViewBinder(val onClick: (tag: String) -> Unit) : ItemViewBinder<ChannelWorksListMetaTagsEntity, ChannelWorksListMetaTagsViewBinder.ChannelWorksListViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ChannelWorksListViewHolder {
        val binding = ViewChannelWorksListMetaTagsBinding.inflate(inflater, parent, false)
        return ChannelWorksListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChannelWorksListViewHolder, item: ChannelWorksListMetaTagsEntity) {
        holder.bindMeta(item)
    }

    inner class ChannelWorksListViewHolder(val binding: ViewChannelWorksListMetaTagsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindMeta(t: ChannelWorksListMetaTagsEntity) {
            // The chips are rebuilt on each bind, so a recycled row never keeps the previous
            // entity's chips.
            binding.tagsContainer.removeAllViews()
            t.tags.forEachIndexed { index, s ->
                binding.tagsContainer.addView(TagsView(binding.root.context).apply {
                    enableShadow = false
                    entity = Tag().apply {
                        // Ids come from list positions, so with tags ["A","B","C"] the ids are 0,
                        // 1 and 2, and a checkedIndex of 1 checks "B".
                        id = index
                        name = s
                        type = "gold_chart"
                    }
                    enableCheck = true
                    // Exactly one chip is checked when checkedIndex matches an index. A
                    // checkedIndex outside the list leaves every chip unchecked.
                    isChecked = t.checkedIndex == index
                    // Clicking id 2 sets isChecked to true on that chip only, sets checkedIndex to
                    // 2 and calls onClick with its name. Chips are matched by id, so duplicate
                    // names cannot both become checked.
                    onTagClick = { tag ->
                        binding.tagsContainer.forEach {
                            (it as? TagsView)?.let { tagsView ->
                                tagsView.isChecked = (tag.id == tagsView.entity?.id)
                            }
                        }
                        Analysis.sendEventWithExtra("click_golden_chart_list_tag", null, mapOf("tag" to s))
                        t.checkedIndex = tag.id
                        tag.name?.let {
                            onClick.invoke(it)
                        }
                    }

                    // Scroll the checked tag into view once it has been laid out
                    if (isChecked) {
                        post {
                            val left = left
                            if (right > binding.scrollView.right) {
                                // The scroll moves only when the chip's right edge lies past the
                                // scroll view's right. It then puts the chip's left edge at the
                                // start of the scroll view and keeps the vertical offset at 0.
                                binding.scrollView.scrollTo(left, 0)
                            }
                        }
                    }
                })
            }
            binding.executePendingBindings()
        }
    }
}
