/*
 * Shows one strongly-recommended work as a data-bound card that is half the screen width and opens
 * the work when tapped. onBindViewHolder attaches the item's tracking data to the row view first,
 * then hands off to the holder. The holder sets the binding variable, the width and the click
 * handler, and then flushes the bindings.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.constant.screenWidth
import com.talderex.book.reader.databinding.ItemEditorStronglyRecWidget2Binding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.IdentifiableWorks
import com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity.StronglyRecData
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.util.Utils
import com.drakeet.multitype.ItemViewBinder

class EditorStronglyRecItemListWidgetCardViewBinder2 : ItemViewBinder<StronglyRecData, EditorStronglyRecItemListWidgetCardViewBinder2.StronglyRecItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): StronglyRecItemViewHolder {
        return StronglyRecItemViewHolder(ItemEditorStronglyRecWidget2Binding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: StronglyRecItemViewHolder, item: StronglyRecData) {
        // This runs on every bind, before bindData, with the current item's tracking data.
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.bindData(item)
    }

    inner class StronglyRecItemViewHolder(binding: ItemEditorStronglyRecWidget2Binding) : RecyclerView.ViewHolder(binding.root) {
        private val compactBinding = binding

        fun bindData(t: StronglyRecData) {
            compactBinding.item = t
            compactBinding.root.params {
                // Half of screenWidth goes through Utils.dp2pixel to give the width, so a
                // screenWidth of 360 passes 180f.
                width(Utils.dp2pixel(screenWidth / 2f))
            }
            // baseWorks must be an IdentifiableWorks, and the cast is only checked when a click
            // actually happens.
            compactBinding.root.setOnClickListener { WorksClickedHandler.performClick(t.baseWorks as IdentifiableWorks, it) }
            // Flushing the pending bindings now makes the row show this item's values at once,
            // instead of waiting for the next binding pass.
            compactBinding.executePendingBindings()
        }
    }
}
