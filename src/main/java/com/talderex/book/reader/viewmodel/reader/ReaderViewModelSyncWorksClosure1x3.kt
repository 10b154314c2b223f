/*
 * Posts each works value it receives, including null, to the view model's works LiveData, even
 * from background threads.
 */
package com.talderex.book.reader.viewmodel.reader

import com.talderex.book.reader.entity.WorksV1
import kotlinx.coroutines.flow.FlowCollector

internal class ReaderViewModelSyncWorksClosure1x3(private val viewModel: ReaderViewModel) : FlowCollector<WorksV1?> {
    override suspend fun emit(value: WorksV1?) {
        viewModel.works.postValue(value)
    }
}
