/*
 * Binds an observation entry to a row that shows its title above a three-column vertical grid of
 * its link strings. Each holder owns a nested MultiTypeAdapter that its init registers once for
 * String items, and bind swaps in the entry's list.
 */
package com.talderex.book.reader.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.databinding.ViewColumnRallyInfoItemObservationAwardBinding
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class ColumnRallyInfoObservationViewBinder : ItemViewBinder<ObservationItemEntity, ColumnRallyInfoObservationViewBinder.Holder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val binding = ViewColumnRallyInfoItemObservationAwardBinding.inflate(inflater, parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, item: ObservationItemEntity) {
        holder.bind(item)
    }

    inner class Holder(private val binding: ViewColumnRallyInfoItemObservationAwardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val list = binding.ivRallyObservationList

        /**
         * One adapter per holder, so a recycled row keeps its adapter and grid and only the items
         * change on each bind.
         */
        private val adapter = MultiTypeAdapter()

        init {

            adapter.register(String::class.java, ColumnRallyInfoObservationItemViewBinder())
            list.layoutManager = GridLayoutManager(
                binding.root.context, 3, GridLayoutManager.VERTICAL, false
            ).apply {
                widthMode
            }
            list.adapter = adapter
        }

        fun bind(item: ObservationItemEntity) {
            adapter.items = item.linkList
            // The whole grid is refreshed because the item list is replaced outright and no
            // difference between the old and new lists is worked out.
            adapter.notifyDataSetChanged()
            binding.ivRallyObservation.text = item.title
        }
    }
}
