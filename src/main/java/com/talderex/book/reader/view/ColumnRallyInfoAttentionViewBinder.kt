/*
 * Binds an AttentionItemEntity into one list row for a MultiTypeAdapter: onCreateViewHolder
 * inflates the row through its view binding, and onBindViewHolder hands the item to Holder.bind,
 * which copies title and desc into the two text views.
 */
package com.talderex.book.reader.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.databinding.ViewColumnRallyInfoItemWatchlistAwardBinding
import com.drakeet.multitype.ItemViewBinder

class ColumnRallyInfoAttentionViewBinder : ItemViewBinder<AttentionItemEntity, ColumnRallyInfoAttentionViewBinder.Holder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(ViewColumnRallyInfoItemWatchlistAwardBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, item: AttentionItemEntity) {
        holder.bind(item)
    }

    inner class Holder(private val binding: ViewColumnRallyInfoItemWatchlistAwardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AttentionItemEntity) {
            // The title goes into ivRallyAttention and desc into tvIvRallyAttention, whatever the
            // binding names suggest.
            binding.ivRallyAttention.text = item.title
            binding.tvIvRallyAttention.text = item.desc
        }
    }
}
