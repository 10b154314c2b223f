/*
 * Supplies the multitype adapter with rows for ColumnRallyS2.Recommend items: each inflated row is
 * sized against the app's page width, and filling it with data is left to
 * RecommendItemViewHolder.bind.
 */
package com.talderex.book.reader.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talderex.book.reader.app.App
import com.talderex.book.reader.databinding.ViewProfilePreviewRecommendItemBinding
import com.talderex.book.reader.entity.ColumnRallyS2
import com.talderex.book.reader.extension.params
import com.drakeet.multitype.ItemViewBinder

internal class RecommendViewBinder : ItemViewBinder<ColumnRallyS2.Recommend, RecommendItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecommendItemViewHolder {
        val binding = ViewProfilePreviewRecommendItemBinding.inflate(inflater, parent, false)
        binding.root.params {
            // With a page width of 1000 the row is 810 wide; toInt truncates any fraction.
            width((App.get().pageWidth * 0.81f).toInt())
            heightWrapContent()
        }
        return RecommendItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecommendItemViewHolder, item: ColumnRallyS2.Recommend) {
        holder.bind(item)
    }
}
