/*
 * Observable Boolean, starting at false, that calls viewModel.onItemChanged() after each set, even
 * when the value is null or unchanged.
 */
package com.talderex.book.reader.viewmodel.bookshelf

import androidx.databinding.ObservableField

class ShelfItemViewModelIsCheckedClosure(private val viewModel: ShelfItemViewModel) : ObservableField<Boolean>(false) {
    override fun set(value: Boolean?) {
        super.set(value)

        viewModel.onItemChanged()
    }
}
