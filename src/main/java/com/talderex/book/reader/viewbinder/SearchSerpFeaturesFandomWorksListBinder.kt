/*
 * Shows a FandomWorksList search result as one list row. Each bind wraps the item in a new
 * SearchSerpFeaturesFandomWorksListViewModel, which the inflated layout reads as its entity.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewSearchFandomWorksListBinding
import com.talderex.book.reader.entity.search.FandomWorksList
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.viewmodel.SearchSerpFeaturesFandomWorksListViewModel
import com.drakeet.multitype.ItemViewBinder

class SearchSerpFeaturesFandomWorksListBinder : ItemViewBinder<FandomWorksList, SearchSerpFeaturesFandomWorksListBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ViewSearchFandomWorksListBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FandomWorksList) {
        return holder.bindData(item)
    }

    inner class ViewHolder(val binding: ViewSearchFandomWorksListBinding) : RecyclerView.ViewHolder(binding.root), Dividerable {

        fun bindData(data: FandomWorksList, payloads: List<Any>? = null) {
            // A new view model is made on every bind, so a recycled holder keeps nothing from its
            // earlier item.
            binding.entity = SearchSerpFeaturesFandomWorksListViewModel(data)
            // Applies the binding now rather than on the next frame, so the row is measured with
            // this item's data.
            binding.executePendingBindings()
        }

        /**
         * Answers false for every fandom list row.
         */
        override fun shouldAddDivider(): Boolean {
            return false
        }
    }
}
