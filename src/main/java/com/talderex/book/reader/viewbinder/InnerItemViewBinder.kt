/*
 * Multitype binder for one works entry in a tag's horizontal list, shown through a data-bound item
 * layout.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewSearchTagsWorksItemBinding
import com.talderex.book.reader.entity.SearchTags
import com.drakeet.multitype.ItemViewBinder

class InnerItemViewBinder : ItemViewBinder<SearchTags.Works, InnerItemViewBinder.InnerViewHolder>() {
    inner class InnerViewHolder(val binding: ViewSearchTagsWorksItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): InnerViewHolder {
        /**
         * Inflated without a parent, so the layout's root params are not resolved against the
         * list.
         */
        return InnerViewHolder(ViewSearchTagsWorksItemBinding.inflate(inflater))
    }

    override fun onBindViewHolder(holder: InnerViewHolder, item: SearchTags.Works) {
        // The entry is converted to its search feature works form before the layout gets it.
        holder.binding.works = item.toSerpFeatureWorks()
    }
}
