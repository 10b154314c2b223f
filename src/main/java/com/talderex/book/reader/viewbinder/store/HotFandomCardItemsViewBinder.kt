/*
 * Binds one works entry inside the hot fandom card. Each bind attaches the entry's tracking data
 * to the item view, sets the data-binding item and a click handler that passes the entry to
 * WorksClickedHandler, rounds the cover to 8dp and applies the bindings at once.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.CardHotFandomListItemBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.IdentifiableWorks
import com.talderex.book.reader.entity.store.HotFandomWidgetCardEntity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.setTrackDataAndView
import com.drakeet.multitype.ItemViewBinder

class HotFandomCardItemsViewBinder :
    ItemViewBinder<HotFandomWidgetCardEntity.Works, HotFandomCardItemsViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = CardHotFandomListItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: HotFandomWidgetCardEntity.Works) {
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.bindData(item)
    }

    inner class ViewHolder(private val binding: CardHotFandomListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(t: HotFandomWidgetCardEntity.Works) {
            binding.item = t
            binding.root.setOnClickListener {
                WorksClickedHandler.performClick(t as IdentifiableWorks, it!!)
            }

            // The cover's corner radius is set on every bind rather than once when the holder is
            // created.
            binding.cover.radius(8.dp)
            // Flushing the bindings here means the new item is shown in the same frame, before the
            // view is measured.
            binding.executePendingBindings()
        }
    }
}
