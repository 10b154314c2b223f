/*
 * Renders a titled honor section whose entries sit in a nested three-column grid, and tapping an
 * entry opens a floating dialog with that entry's details. Each outer ViewHolder owns its own
 * MultiTypeAdapter, built once in its constructor. The grid's layout manager, adapter and paddings
 * are therefore set once per holder, and bindData only swaps the adapter's items.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewWorksHonorGridBinding
import com.talderex.book.reader.entity.WorksHonorItemViewModel
import com.talderex.book.reader.entity.WorksHonorWrapper
import com.talderex.book.reader.extension.addFloatView
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.view.WorksHonorDialogView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.bottomPadding

class WorksHonorGridViewBinder :
    ItemViewBinder<WorksHonorWrapper, WorksHonorGridViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewWorksHonorGridBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: WorksHonorWrapper) {
        holder.bindData(item)
    }

    inner class ViewHolder(val binding: ViewWorksHonorGridBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * This is registered in a property initializer that runs before the init block attaches
         * the adapter to the grid, so the item type is known by the first bind.
         */
        val adapter = MultiTypeAdapter().apply {
            register(WorksHonorItemViewModel::class, WorksHonorGridItemViewBinder {data, view ->
                // Show the honor details as a floating dialog over the clicked item
                view.addFloatView(WorksHonorDialogView(view.context).apply {
                    bindData(listOf(data))
                })
            })
        }

        init {
            binding.grid.layoutManager = GridLayoutManager(binding.root.context, 3)
            binding.grid.adapter = adapter
            // The grid's bottom padding is cleared and the spacing is moved to the container as
            // 8.dp.
            binding.grid.bottomPadding = 0
            binding.contentContainer.bottomPadding = 8.dp
        }

        fun bindData(data: WorksHonorWrapper) {
            binding.honorTitle.setText(data.title)
            // The whole list is replaced, so a full notifyDataSetChanged redraws every cell.
            adapter.items = data.items
            adapter.notifyDataSetChanged()
        }
    }
}
