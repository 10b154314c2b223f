/*
 * Receives each emitted Manifest, including null, and hands it to the view model's manifestData
 * through postValue.
 */
package com.talderex.book.reader.viewmodel.reader

import com.talderex.book.reader.entity.Manifest
import kotlinx.coroutines.flow.FlowCollector

internal class ReaderViewModelSyncManifestForceClosure1x3(private val viewModel: ReaderViewModel) : FlowCollector<Manifest?> {
    override suspend fun emit(value: Manifest?) {
        viewModel.manifestData.postValue(value)
    }
}
