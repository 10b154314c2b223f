package com.talderex.book.reader.manager.speech

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.NetworkChange
import com.talderex.book.reader.util.Utils

/**
 * Tells the players when the network goes and comes back, as a [NetworkChange]; the broadcast
 * that comes at registration only reports the state already known, so it tells nothing.
 */
class NetWorkStateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (isInitialStickyBroadcast) {
            return
        }
        EventBusUtils.post(
            NetworkChange(if (Utils.isNetworkAvailable()) NetworkChange.CONNECT_NEWWORK else NetworkChange.LOST_NETWORK)
        )
    }
}
