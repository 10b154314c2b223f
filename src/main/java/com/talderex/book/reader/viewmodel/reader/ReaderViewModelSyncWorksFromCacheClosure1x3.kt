/*
 * Forwards each emitted works value to the view model's works LiveData via postValue, which
 * accepts calls from background threads.
 */
package com.talderex.book.reader.viewmodel.reader

import com.talderex.book.reader.entity.WorksV1
import kotlinx.coroutines.flow.FlowCollector

internal class ReaderViewModelSyncWorksFromCacheClosure1x3(private val viewModel: ReaderViewModel) : FlowCollector<WorksV1> {
    override suspend fun emit(value: WorksV1) {
        viewModel.works.postValue(value)
    }
}
