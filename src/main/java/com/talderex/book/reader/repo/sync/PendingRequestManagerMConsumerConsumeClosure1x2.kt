package com.talderex.book.reader.repo.sync

import kotlinx.coroutines.CoroutineScope

/**
 *  Stores the current state of a pending request in the database.
 */
internal class PendingRequestManagerMConsumerConsumeClosure1x2(
    private val manager: PendingRequestManager,
    private val pendingRequest: PendingRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Writes this request's current fields back; the row stays in place rather than being
        // deleted.
        manager.dao.update(pendingRequest)
    }
}
