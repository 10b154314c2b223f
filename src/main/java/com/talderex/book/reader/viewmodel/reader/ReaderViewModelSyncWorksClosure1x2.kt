package com.talderex.book.reader.viewmodel.reader

import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.helper.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration.Companion.seconds

// On a failed sync, log the error, wait three seconds and start the sync again
internal class ReaderViewModelSyncWorksClosure1x2(
    private val viewModel: ReaderViewModel,
) : suspend (FlowCollector<WorksV1>, Throwable) -> Unit {
    /**
     * The collector is unused, so nothing is emitted for the failed attempt and the retry
     * publishes through its own collection.
     */
    override suspend fun invoke(collector: FlowCollector<WorksV1>, e: Throwable) {
        Logger.e(e)
        delay(3.seconds.inWholeMilliseconds)
        Logger.d("重试")
        // Each failure schedules another full sync, so retries keep going every three seconds with
        // no limit.
        viewModel.syncWorks()
    }
}
