/*
 * Binds one OriginalListItem to a data-binding layout for a compact strongly-recommended row. Each
 * bind attaches the item's tracking data to the row view and hands the item to the binding. It
 * then wires the row click to WorksClickedHandler, rounds the cover and flushes the binding.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.CardOriginalListCompactStronglyRecItemBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.IdentifiableWorks
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.setTrackDataAndView
import com.drakeet.multitype.ItemViewBinder

class OriginalListCompactStronglyRecItemViewBinder : ItemViewBinder<OriginalListWidgetCardEntity.OriginalListItem, OriginalListCompactStronglyRecItemViewBinder.OriginalListWidgetCardCompactItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): OriginalListWidgetCardCompactItemViewHolder {
        val binding = CardOriginalListCompactStronglyRecItemBinding.inflate(inflater, parent, false)
        return OriginalListWidgetCardCompactItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OriginalListWidgetCardCompactItemViewHolder, item: OriginalListWidgetCardEntity.OriginalListItem) {
        // Tracking data goes on the row's root view before bindData, so it is replaced each time
        // the holder is reused for another item.
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.bindData(item)
    }

    inner class OriginalListWidgetCardCompactItemViewHolder(private val compactBinding: CardOriginalListCompactStronglyRecItemBinding) : RecyclerView.ViewHolder(compactBinding.root) {

        fun bindData(t: OriginalListWidgetCardEntity.OriginalListItem) {
            compactBinding.item = t
            compactBinding.root.setOnClickListener {
                // The item must implement IdentifiableWorks; otherwise this cast throws
                // ClassCastException when the row is clicked, not when it is bound.
                WorksClickedHandler.performClick(t as IdentifiableWorks, it)
            }
            compactBinding.cover.radius(8.dp)
            // Applies the pending binding now instead of on the next frame, so a recycled row does
            // not briefly show the previous item's values.
            compactBinding.executePendingBindings()
        }
    }
}
