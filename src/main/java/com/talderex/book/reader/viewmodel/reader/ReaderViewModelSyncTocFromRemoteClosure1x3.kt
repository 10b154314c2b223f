/*
 * Hands every Toc emitted by the remote flow, null included, to the view model's tocData through
 * postValue.
 */
package com.talderex.book.reader.viewmodel.reader

import com.talderex.book.reader.location.Toc
import kotlinx.coroutines.flow.FlowCollector

internal class ReaderViewModelSyncTocFromRemoteClosure1x3(private val viewModel: ReaderViewModel) : FlowCollector<Toc?> {
    override suspend fun emit(value: Toc?) {
        viewModel.tocData.postValue(value)
    }
}
