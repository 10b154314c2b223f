/*
 * Flow body that always reloads the manifest from the network, bypassing the cache, emits the
 * result and hands only a non-null manifest to the callback.
 */
package com.talderex.book.reader.viewmodel.reader

import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.helper.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class ReaderViewModelSyncManifestForceClosure1x1(
    private val viewModel: ReaderViewModel,
    private val callBack: (Manifest) -> Unit
) : suspend (FlowCollector<Manifest?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Manifest?>) {
        var manifest: Manifest? = null
        try {
            manifest = Manifest.loadFromNetworkSilently(viewModel.worksId, false)
        } catch (e: Exception) {
            // If the plain load throws, the safe variant is tried once; a null from it is still
            // emitted.
            Logger.dc("manifest 缓存获取失败", e)
            manifest = Manifest.loadFromNetworkSafeSilently(viewModel.worksId, false)
        }

        collector.emit(manifest)

        if (manifest != null) {
            callBack.invoke(manifest)
        }
    }
}
