/*
 * Background job, queued with priority 1, requiring network and persisted, that runs
 * SyncedRestClient's pending requests once the network is up. onRun catches and logs every
 * Throwable, and shouldReRunOnThrowable returns false, so a failed run is not retried.
 */
package com.talderex.book.reader.manager.job

import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.network.client.SyncedRestClient
import com.talderex.book.reader.util.Utils
import com.path.android.jobqueue.Job
import com.path.android.jobqueue.Params

class SyncRestClientJob : Job(Params(1).requireNetwork().persist()) {

    override fun onAdded() {}

    override fun onRun() {
        try {
            if (Utils.isNetworkAvailable()) {
                SyncedRestClient.executePendingRequestsForAll()
                Logger.dc("run SyncRestClientJob executePendingRequestsForAll")
            } else {
                Logger.dc("run SyncRestClientJob fail,isNetworkAvailable = ${Utils.isNetworkAvailable()}")
            }
        } catch (e: Throwable) {
            Logger.e(e)
        }
    }

    override fun onCancel() {

    }

    override fun shouldReRunOnThrowable(throwable: Throwable) = false
}
