/*
 * Supplies the body of a table-of-contents flow that emits one Toc, taken from
 * Toc.getTocFromLocalOrRemote for the view model's works id.
 */
package com.talderex.book.reader.viewmodel.reader

import com.talderex.book.reader.location.Toc
import kotlinx.coroutines.flow.FlowCollector

internal class ReaderViewModelSyncTocFromCacheClosure1x1(private val viewModel: ReaderViewModel) :
    suspend (FlowCollector<Toc?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Toc?>) {
        collector.emit(Toc.getTocFromLocalOrRemote(viewModel.worksId))
    }
}
