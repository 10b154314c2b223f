/*
 * Error handler for the manifest sync flow that only logs the throwable with the work id and emits
 * nothing further to the collector.
 */
package com.talderex.book.reader.viewmodel.reader

import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.helper.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class ReaderViewModelSyncManifestClosure1x2(private val viewModel: ReaderViewModel) : suspend (FlowCollector<Manifest?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Manifest?>, e: Throwable) {
        Logger.ec(e, "manifest 同步失败 ${viewModel.worksId}")
    }
}
