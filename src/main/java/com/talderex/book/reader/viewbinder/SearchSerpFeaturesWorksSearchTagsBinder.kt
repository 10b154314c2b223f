/*
 * Binds a TagWorksList search result as one row. Both bind overloads go to bindData, which wraps
 * the item in a new SearchSerpFeaturesTagsViewModel, sets it as the layout's entity and applies it
 * at once.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewSearchTagsBinding
import com.talderex.book.reader.entity.search.TagWorksList
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.viewmodel.SearchSerpFeaturesTagsViewModel
import com.drakeet.multitype.ItemViewBinder

class SearchSerpFeaturesWorksSearchTagsBinder : ItemViewBinder<TagWorksList, SearchSerpFeaturesWorksSearchTagsBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ViewSearchTagsBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TagWorksList) {
        return holder.bindData(item)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TagWorksList, payloads: List<Any>) {
        // A payload update takes the same path as a full bind.
        return holder.bindData(item, payloads)
    }

    inner class ViewHolder(val binding: ViewSearchTagsBinding) : RecyclerView.ViewHolder(binding.root), Dividerable {

        fun bindData(data: TagWorksList, payloads: List<Any>? = null) {
            binding.entity = SearchSerpFeaturesTagsViewModel(data)
            // Applies the binding now, so the recycled row is measured with this item's data.
            binding.executePendingBindings()
        }

        override fun shouldAddDivider(): Boolean {
            // Answers false for every tag row.
            return false
        }
    }
}
