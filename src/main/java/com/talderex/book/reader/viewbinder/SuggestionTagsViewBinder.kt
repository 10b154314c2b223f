/*
 * Renders a list of tags as a single item in a MultiType RecyclerView. onCreateViewHolder inflates
 * the container layout, and each bind clears tagsBox and inflates one tag view per Tag. Tapping a
 * tag view calls onSelectTag with that tag and then onClick, in that order.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewRecWorksSuggestionTagsBinding
import com.talderex.book.reader.databinding.ViewRecommendWorksTagBinding
import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.inflator
import com.drakeet.multitype.ItemViewBinder

/**
 * onSelectTag is a var. The click listeners read the property when a tag is tapped, so they use
 * whatever callback it holds at tap time, not the one that was set at bind time.
 */
class SuggestionTagsViewBinder(
    var onSelectTag: (Tag) -> Unit,
    val onClick: () -> Unit
) : ItemViewBinder<List<Tag>, SuggestionTagsViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewRecWorksSuggestionTagsBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: List<Tag>) {
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ViewRecWorksSuggestionTagsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: List<Tag>) {
            // Holders are recycled, so without this clear the tag views from a previously bound
            // list would stay and be duplicated. An empty list leaves the box empty.
            binding.tagsBox.removeAllViews()
            for (tag in data) {
                val tagBinding = ViewRecommendWorksTagBinding.inflate(
                    binding.tagsBox.inflator(), binding.tagsBox, false
                )
                // The shared tag layout has a delete control that suggestions don't use, so gone()
                // is called on it for every tag.
                tagBinding.delete.gone()
                tagBinding.title.text = tag.name
                tagBinding.root.setOnClickListener {
                    onSelectTag(tag)
                    onClick()
                }
                binding.tagsBox.addView(tagBinding.root)
            }
        }
    }
}
