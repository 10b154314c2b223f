/*
 * Supplies the body of a manifest flow that emits a single value: the result of
 * Manifest.loadFromNetworkSilently for the view model's works id.
 */
package com.talderex.book.reader.viewmodel.reader

import com.talderex.book.reader.entity.Manifest
import kotlinx.coroutines.flow.FlowCollector

internal class ReaderViewModelSyncManifestFromRemoteClosure1x1(private val viewModel: ReaderViewModel) :
    suspend (FlowCollector<Manifest?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Manifest?>) {
        collector.emit(Manifest.loadFromNetworkSilently(viewModel.worksId))
    }
}
