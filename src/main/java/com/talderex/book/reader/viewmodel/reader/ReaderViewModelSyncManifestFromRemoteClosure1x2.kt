/*
 * Takes a throwable from the remote manifest flow and logs it with the works id; since it emits
 * nothing, the collector receives no replacement value.
 */
package com.talderex.book.reader.viewmodel.reader

import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.helper.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class ReaderViewModelSyncManifestFromRemoteClosure1x2(private val viewModel: ReaderViewModel) :
    suspend (FlowCollector<Manifest?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Manifest?>, e: Throwable) {
        Logger.ec(e, "manifest 同步失败 ${viewModel.worksId}")
    }
}
