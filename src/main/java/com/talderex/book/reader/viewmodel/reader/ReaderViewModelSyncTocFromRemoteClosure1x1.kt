/*
 * Supplies the body of a table-of-contents flow that emits one Toc, obtained from
 * Toc.getTocFromRemote for the view model's works id.
 */
package com.talderex.book.reader.viewmodel.reader

import com.talderex.book.reader.location.Toc
import kotlinx.coroutines.flow.FlowCollector

internal class ReaderViewModelSyncTocFromRemoteClosure1x1(private val viewModel: ReaderViewModel) :
    suspend (FlowCollector<Toc?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Toc?>) {
        collector.emit(Toc.getTocFromRemote(viewModel.worksId))
    }
}
