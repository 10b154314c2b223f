/*
 * Binds one work item in a half-width store card. onBindViewHolder first attaches the item's
 * tracking data to the item view and then calls bindData. bindData sets the data-binding variable
 * and a click handler that hands the item to WorksClickedHandler. It then builds a description
 * line of author and kind, separated by a small pipe drawn in the theme's stroke color.
 */
package com.talderex.book.reader.viewbinder.store

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.CardHalfWidthItemBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.IdentifiableWorks
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity
import com.talderex.book.reader.extension.appendSmallPipeIf
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.util.RichText
import com.drakeet.multitype.ItemViewBinder

class HalfWidthItemViewBinder : ItemViewBinder<OriginalListWidgetCardEntity.OriginalListItem, HalfWidthItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = CardHalfWidthItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: OriginalListWidgetCardEntity.OriginalListItem) {
        // The tracking data is attached on every bind, so a recycled view always carries the
        // current item's tracking data.
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.bindData(item)
    }

    class ViewHolder(val binding: CardHalfWidthItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(t: OriginalListWidgetCardEntity.OriginalListItem) {
            binding.item = t
            binding.root.setOnClickListener {
                // The click handler is replaced on each bind, so it always acts on the item
                // currently bound.
                WorksClickedHandler.performClick(t as IdentifiableWorks, it!!)
            }

            // The pipe is added only when the kind string is non-empty. A null kind is treated as
            // empty, so neither the pipe nor the kind is shown.
            binding.desc.text = RichText()
                .appendIfNotEmpty(t.author)
                .appendSmallPipeIf(!TextUtils.isEmpty(t.kind),
                    5.dp,
                    5.dp,
                    binding.root.getThemedColor(R.attr.stroke_stroke))
                .appendIfNotEmpty(t.kind)

            // Applying the bindings immediately keeps a recycled row from showing the previous
            // item's values until the next frame.
            binding.executePendingBindings()
        }
    }
}
