/*
 * Passes every Manifest emitted by the remote flow, null included, to the view model's
 * manifestData with postValue.
 */
package com.talderex.book.reader.viewmodel.reader

import com.talderex.book.reader.entity.Manifest
import kotlinx.coroutines.flow.FlowCollector

internal class ReaderViewModelSyncManifestFromRemoteClosure1x3(private val viewModel: ReaderViewModel) : FlowCollector<Manifest?> {
    override suspend fun emit(value: Manifest?) {
        viewModel.manifestData.postValue(value)
    }
}
