/*
 * Logs a throwable from the remote table-of-contents flow along with the works id, and emits
 * nothing in its place.
 */
package com.talderex.book.reader.viewmodel.reader

import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.location.Toc
import kotlinx.coroutines.flow.FlowCollector

internal class ReaderViewModelSyncTocFromRemoteClosure1x2(private val viewModel: ReaderViewModel) :
    suspend (FlowCollector<Toc?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Toc?>, e: Throwable) {
        Logger.ec(e, "toc 同步失败 ${viewModel.worksId}")
    }
}
