/*
 * Binds an AbstractEntity into an inflated layout. The item's loading state decides whether the
 * spinner or the content is shown, and its expand flags are applied on every bind.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewProfileAbstractBinding
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.util.Res
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.bottomPadding

class AbstractViewBinder : ItemViewBinder<AbstractEntity, AbstractViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewProfileAbstractBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AbstractEntity) = holder.bindData(item)

    class ViewHolder(val binding: ViewProfileAbstractBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Tags the root so it can be identified as a sharable view.
            binding.root.tag = Res.getString(R.string.tags_sharable)
        }

        fun bindData(item: AbstractEntity) {
            binding.loadingView.showIf(item.isLoading)
            binding.abstractContent.goneIf(item.isLoading)
            binding.title.showIf(item.showTitle)

            // The bottom padding is 100dp only when the item is both a bundle and loading. In
            // every other case it is 0.
            binding.loadingView.bottomPadding = if (item.isBundle && item.isLoading) 100.dp else 0
            // The text and container padding are reset only when the text has changed. A null
            // item.text never equals the view's string, so it is reassigned as "" on every bind.
            if (binding.abstractContent.text.toString() != item.text) {
                binding.container.bottomPadding = if (item.isBundle) 20.dp else 10.dp
                binding.abstractContent.text = item.text ?: ""
            }
            // The expand state is applied after the text on every bind.
            binding.abstractContent.showExpandHandler = item.showExpandHandler
            binding.abstractContent.isExpanded = item.expand
        }
    }
}
