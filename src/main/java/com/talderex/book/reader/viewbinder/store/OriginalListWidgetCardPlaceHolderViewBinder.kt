/*
 * Binds a placeholder card in a multitype list: the holder is inflated from its generated binding,
 * tagged with the item's tracking data, then filled with a fixed label plus arrow icon and a click
 * that opens the item's url.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.IndexWidgetPlaceHolderItemBinding
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.extension.setTrackDataTag
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText
import com.drakeet.multitype.ItemViewBinder

class OriginalListWidgetCardPlaceHolderViewBinder : ItemViewBinder<PlaceHolderData, OriginalListWidgetCardPlaceHolderViewBinder.ItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val binding = IndexWidgetPlaceHolderItemBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: PlaceHolderData) {
        // The tag is set on every bind, so a recycled view carries the current item's tracking
        // data before bindData fills it.
        holder.itemView.setTrackDataTag(item.trackingData)
        holder.bindData(item)
    }

    inner class ItemViewHolder(binding: IndexWidgetPlaceHolderItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val itemBinding = binding

        fun bindData(t: PlaceHolderData) {
            // The arrow icon follows the label text, drawn centered with 5dp left padding and
            // scaled to 0.9.
            itemBinding.more.text = RichText()
                .append("查看更多")
                .appendIcon(IconFontSpan(R.drawable.ic_arrow_right)
                    .setDrawOnCenter(true)
                    .paddingLeft(5.getDp)
                    .ratio(0.9f)
                )

            // The listener is replaced on each bind, so a reused holder opens the url of the item
            // bound last.
            itemBinding.root.setOnClickListener {
                it?.openUrl(t.url)
            }
        }
    }
}
