package com.talderex.book.reader.fragment.web

import com.talderex.book.reader.event.RebateEventContentChangedEvent

class RebateEventWebFragment : GeneralWebFragment() {
    /**
     * Takes Any so every posted event reaches this handler; only RebateEventContentChangedEvent
     * refreshes the page, others are ignored.
     */
    fun onEventMainThread(event: Any) {
        when (event) {
            is RebateEventContentChangedEvent -> refreshSilently()
        }
    }
}
