package com.talderex.book.reader.view.reader

import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewItemMoreSettingBinding
import com.talderex.book.reader.viewmodel.reader.ReaderMoreSettingItemViewModel

private class ViewHolder(val binder: ViewItemMoreSettingBinding): RecyclerView.ViewHolder(binder.root){
    fun bind(data: ReaderMoreSettingItemViewModel) {
        binder.viewModel = data
        // Applies the new view model at once instead of at the next frame, so a recycled row never
        // shows the previous item's values.
        binder.executePendingBindings()
    }
}
