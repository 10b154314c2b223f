/*
 * Logs the throwable through Logger.e and emits nothing, so the failure ends without a value
 * reaching the collector or being rethrown.
 */
package com.talderex.book.reader.viewmodel.reader

import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.helper.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class ReaderViewModelSyncWorksFromCacheClosure1x2 : suspend (FlowCollector<WorksV1>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<WorksV1>, e: Throwable) {
        Logger.e(e)
    }
}
