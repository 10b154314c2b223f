/*
 * Handles a failed manifest flow by logging the throwable with the view model's works id; it emits
 * nothing, so the collector gets no value.
 */
package com.talderex.book.reader.viewmodel.reader

import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.helper.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class ReaderViewModelSyncManifestForceClosure1x2(private val viewModel: ReaderViewModel) :
    suspend (FlowCollector<Manifest?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Manifest?>, e: Throwable) {
        Logger.ec(e, "manifest 同步失败 ${viewModel.worksId}")
    }
}
