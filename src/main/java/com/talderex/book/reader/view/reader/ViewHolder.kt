/*
 * Binds rows of the more-settings list. ViewBinder inflates a data-binding layout for each new
 * row, and the holder assigns the item's view model to the binding.
 */
package com.talderex.book.reader.view.reader

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.talderex.book.reader.databinding.ViewItemMoreSettingBinding
import com.talderex.book.reader.viewmodel.reader.ReaderMoreSettingItemViewModel

internal class ViewHolder(val binder: ViewItemMoreSettingBinding): RecyclerView.ViewHolder(binder.root){
    fun bind(data: ReaderMoreSettingItemViewModel) {
        binder.viewModel = data
        // Forces the binding to apply now, so a recycled row does not briefly show the previous
        // item's values.
        binder.executePendingBindings()
    }
}

/**
 * Rows of the reader's more-settings grid.
 */
internal class ViewBinder : ItemViewBinder<ReaderMoreSettingItemViewModel, ViewHolder>() {
    /**
     * Inflated with attachToParent false, because RecyclerView adds the row to its parent itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(ViewItemMoreSettingBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: ReaderMoreSettingItemViewModel) = holder.bind(item)
}
