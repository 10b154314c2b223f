package com.talderex.book.reader.network.client

import com.talderex.book.reader.app.App
import com.talderex.book.reader.database.PendingRequestDatabase
import com.talderex.book.reader.repo.sync.PendingRequestManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/** Sends again the writes kept while the network was away. */
object SyncedRestClient {

    private val manager by lazy { PendingRequestManager(PendingRequestDatabase.getDatabase(App.get()).pendingRequestDao()) }

    /** Sends every kept request and returns once none is left or the network fails again. */
    @JvmStatic
    fun executePendingRequestsForAll() = runBlocking {
        manager.performRequestList(null) { manager.dao.getAll() }.join()
    }

    /** Tells [callback], off the main thread, whether any request waits to be sent. */
    fun checkPendingRequests(callback: (Boolean) -> Unit) {
        manager.scope.launch { callback(manager.dao.getCount() > 0) }
    }
}
