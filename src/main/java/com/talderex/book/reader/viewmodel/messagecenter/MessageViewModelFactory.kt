package com.talderex.book.reader.viewmodel.messagecenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the message center's view models on its repository.
 */
object MessageViewModelFactory {
    fun provideTabsViewModelFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = TabsViewModel() as T
    }
}
