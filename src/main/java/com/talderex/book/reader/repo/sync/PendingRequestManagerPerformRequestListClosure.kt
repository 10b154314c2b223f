package com.talderex.book.reader.repo.sync

import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.LogTag

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 *  Consumes pending requests one at a time until none are left, then invokes the callback
 *  whether or not an error occurred.
 */
internal class PendingRequestManagerPerformRequestListClosure(
    private val callback: (() -> Unit)?,
    private val queryPendingRequests: suspend () -> List<PendingRequest>,
    private val manager: PendingRequestManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = runCatching {
            var pendingRequestList = queryPendingRequests()
            while (pendingRequestList.isNotEmpty()) {
                val pendingRequest = pendingRequestList[0]
                Logger.ic(LogTag.NETWORK, "consume request $pendingRequest")
                var deferred: Deferred<Unit?>? = null

                // The consumer invokes this callback once the request may be removed.
                manager.mConsumer.consume(pendingRequest) {
                    // Runs in the caller's scope; awaiting it below ensures the row is gone before
                    // the list is queried again.
                    deferred = scope.async { manager.dao.delete(pendingRequest) }
                }
                // Stays null if the consumer never invokes its callback; the request is then not
                // deleted and the next query returns it again.
                deferred?.await()

                // Re-queried each pass rather than iterated, so requests added during consumption
                // are picked up.
                pendingRequestList = queryPendingRequests()
                Logger.dc(
                    LogTag.NETWORK,
                    "记录删除成功。 ${pendingRequest.resourceId},剩余记录 ${pendingRequestList.size}"
                )
            }
        }
        // Runs after success or a caught exception alike; runCatching keeps any failure from
        // skipping it.
        callback?.invoke()
        result.onFailure {
            Logger.ec(LogTag.NETWORK, it)
        }
    }
}
