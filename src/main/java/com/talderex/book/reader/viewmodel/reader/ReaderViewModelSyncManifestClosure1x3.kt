/*
 * Collector that posts each emitted manifest, null included, to the view model's manifestData.
 */
package com.talderex.book.reader.viewmodel.reader

import com.talderex.book.reader.entity.Manifest
import kotlinx.coroutines.flow.FlowCollector

internal class ReaderViewModelSyncManifestClosure1x3(private val viewModel: ReaderViewModel) : FlowCollector<Manifest?> {
    override suspend fun emit(value: Manifest?) {
        viewModel.manifestData.postValue(value)
    }
}
