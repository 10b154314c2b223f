package com.talderex.book.reader.viewmodel.bookshelf

import androidx.databinding.ObservableField

// Backed by the view model's current cover mode rather than the stored value
class BookShelfViewModelIsCoverModeClosure(private val viewModel: BookShelfViewModel, isCovered: Boolean): ObservableField<Boolean>(isCovered) {
    /**
     * The value passed to the constructor is never read back here; only "cover" counts as true.
     */
    override fun get(): Boolean {
        return viewModel.currentCoverMode.get() == "cover"
    }

    override fun set(value: Boolean?) {
        // Null maps to "list", and the stored field value is never updated.
        viewModel.currentCoverMode.set(if (value == true) "cover" else "list")
    }
}
