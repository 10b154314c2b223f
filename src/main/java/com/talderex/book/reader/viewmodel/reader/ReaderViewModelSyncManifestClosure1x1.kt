/*
 * Flow body that picks either the cached manifest for the current work or a silent network reload,
 * emits it, possibly null, and then initialises the trial reading delegate with it. A forced
 * update, empty packages, expiry or a manifest that is not column or serial triggers a reload,
 * unless the preview rule keeps the cache.
 */
package com.talderex.book.reader.viewmodel.reader

import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.exception.reader.ReaderException
import com.talderex.book.reader.helper.CrashHelper
import com.talderex.book.reader.helper.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class ReaderViewModelSyncManifestClosure1x1(
    private val viewModel: ReaderViewModel,
    private val forceUpdate: Boolean,
    private val isTrialReading: Boolean
) : suspend (FlowCollector<Manifest?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Manifest?>) {

        var manifest: Manifest? = null
        try {
            manifest = Manifest.getFromCache(viewModel.worksId)

            if (!manifest.isColumnOrSerial || manifest.packages.isEmpty() ||
                Manifest.isExpired(viewModel.worksId) || forceUpdate
            ) {
                // A still readable, unexpired preview with cached packages keeps the cached manifest
                val keepCache = manifest.is_preview && !manifest.packages.isEmpty() && !forceUpdate &&
                    manifest.trialReading.let { it == null || it.canReading() } &&
                    !Manifest.isExpired(viewModel.worksId)

                // The outer test already covers forceUpdate and expiry, so the cache survives only
                // when the reload was triggered by a non column or serial manifest, for example an
                // unexpired preview that has packages.
                if (!keepCache) {
                    CrashHelper.postCaughtException(ReaderException("缓存的 package 为空 ${viewModel.worksId}"))

                    manifest = Manifest.loadFromNetworkSilently(viewModel.worksId, isTrialReading)
                }
            }
        } catch (e: Exception) {
            // Any failure above, whether from the cache or the network, lands here; the safe
            // loaders then try the network first and fall back to the cache.
            Logger.dc("manifest 缓存获取失败", e)

            manifest = Manifest.loadFromNetworkSafeSilently(viewModel.worksId, isTrialReading)
                ?: Manifest.getFromCacheSafe(viewModel.worksId)
        }

        if (manifest == null) manifest = Manifest.getFromCacheSafe(viewModel.worksId)

        collector.emit(manifest)

        // Runs after emit returns, so the collector has handled the manifest before the delegate
        // sees it.
        viewModel.trialReadingDelegate.init(manifest)
    }
}
