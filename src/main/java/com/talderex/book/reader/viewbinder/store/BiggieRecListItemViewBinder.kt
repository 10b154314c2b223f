/*
 * Fills RecyclerView rows from recommendation-list card entities for a multi-type adapter.
 * onBindViewHolder first attaches the item's tracking data to the row view, then lets the holder
 * set the binding variable, choose the width and flush the bindings. The holder keeps the width
 * from inflation and restores it whenever the card is not alone in the adapter.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewBiggieRecListBinding
import com.talderex.book.reader.entity.store.BiggieRecListWidgetCardEntity
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.setTrackDataAndView
import com.drakeet.multitype.ItemViewBinder

class BiggieRecListItemViewBinder : ItemViewBinder<BiggieRecListWidgetCardEntity, BiggieRecListItemViewBinder.BiggieRecListItemViewHolder>() {
    override fun onBindViewHolder(holder: BiggieRecListItemViewHolder, item: BiggieRecListWidgetCardEntity) {
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.bindBiggieData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BiggieRecListItemViewHolder {
        val binding = ViewBiggieRecListBinding.inflate(inflater, parent, false)
        return BiggieRecListItemViewHolder(binding)
    }

    inner class BiggieRecListItemViewHolder(private val biggieRecListBinding: ViewBiggieRecListBinding) : RecyclerView.ViewHolder(biggieRecListBinding.root) {
        private val defaultWidth = biggieRecListBinding.root.layoutParams?.width
        fun bindBiggieData(recListItem: BiggieRecListWidgetCardEntity) {
            biggieRecListBinding.biggieRecList = recListItem
            // The only item in the list stretches to the full width
            if (adapter.items.size == 1) {
                biggieRecListBinding.root.params {
                    widthMatchParent()
                }
            } else if (defaultWidth != null) {
                // Resets recycled holders that were stretched to full width by an earlier bind.
                biggieRecListBinding.root.params { width(defaultWidth) }
            }
            biggieRecListBinding.executePendingBindings()
        }
    }
}
