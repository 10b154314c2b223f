/*
 * Reloads the inherited web page silently whenever EventBus delivers a
 * RebateEventContentChangedEvent on the main thread; any other event type is ignored.
 */
package com.talderex.book.reader.fragment.web

import com.talderex.book.reader.event.RebateEventContentChangedEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RebateEventWebFragment : GeneralWebFragment() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        when (event) {
            is RebateEventContentChangedEvent -> refreshSilently()
        }
    }
}
