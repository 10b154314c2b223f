/*
 * Watches for cellular or Wi-Fi networks becoming available and then schedules a background job
 * that replays pending synced requests, no more than once every five minutes. enable() registers
 * the callback, and any failure there is only logged. On each onAvailable the monitor first checks
 * the time since the last scheduled sync, then asks SyncedRestClient whether any requests are
 * pending. It records the time only when it queues a job.
 */
package com.talderex.book.reader.manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.job.JobUtils
import com.talderex.book.reader.manager.job.SyncRestClientJob
import com.talderex.book.reader.network.client.SyncedRestClient
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Utils
import java.util.Date

object ConnectionStateMonitor : ConnectivityManager.NetworkCallback() {

    private var sLastSyncedTime: Date? = null

    // five minutes
    private const val MIN_SYNC_INTERVAL: Long = 300000L

    fun enable(context: Context) {
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.registerNetworkCallback(networkRequest, this)
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    override fun onAvailable(network: Network) {
        if (DateUtils.millisElapsed(sLastSyncedTime) < MIN_SYNC_INTERVAL) {
            return
        }

        if (Utils.isNetworkAvailable) {
            SyncedRestClient.checkPendingRequests {
                if (it) {
                    Logger.d("addJob.")
                    JobUtils.addJob(SyncRestClientJob())
                    // The time is set inside the callback, so a check that finds nothing pending
                    // does not start the five-minute wait.
                    sLastSyncedTime = Date()
                }
            }
        }
    }

    private val networkRequest = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .build()
}
