/*
 * An observable Boolean for multi-select mode that also updates the adapter's items whenever it is
 * set. True puts each ReadingHistory item into multi-select. False or null takes them out and
 * unchecks every ShelfItemViewModel.
 */
package com.talderex.book.reader.viewmodel.bookshelf

import androidx.databinding.ObservableField
import com.talderex.book.reader.entity.shelf.ReadingHistory
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.TabEvent

class BookShelfViewModelInMultiSelectModeClosure(private val viewModel: BookShelfViewModel) : ObservableField<Boolean>(false) {
    override fun set(value: Boolean?) {
        super.set(value)
        // Posted for every set after the stored value changes, and before any item changes; null
        // is sent as false.
        EventBusUtils.post(TabEvent(value == true))
        if (value == true) {
            viewModel.adapter?.items?.filterIsInstance<ReadingHistory>()?.forEach {
                it.multiSelectMode = true
            }
        } else {
            viewModel.adapter?.items?.filterIsInstance<ReadingHistory>()?.forEach {
                it.multiSelectMode = false
            }
            // leaving multi-select mode clears every checked shelf item
            viewModel.adapter?.items?.filterIsInstance<ShelfItemViewModel>()?.forEach {
                it.isChecked.set(false)
            }
        }
    }
}
