/*
 * Collector that posts each emitted background list to readerBackgroundList; postValue lets the
 * emission happen off the main thread.
 */
package com.talderex.book.reader.viewmodel.reader

import com.talderex.book.reader.entity.ReaderBackground
import kotlinx.coroutines.flow.FlowCollector

internal class ReaderViewModelGetReaderBackgroundClosure1x2(private val viewModel: ReaderViewModel) : FlowCollector<List<ReaderBackground>> {
    override suspend fun emit(value: List<ReaderBackground>) {
        viewModel.readerBackgroundList.postValue(value)
    }
}
