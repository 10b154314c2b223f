/*
 * Handles a test command by posting a PurchasedEvent created with null through EventBusUtils
 * inside a doAsync block.
 */
package com.talderex.book.reader.helper

import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.PurchasedEvent
import com.talderex.book.reader.extension.doAsync

object TestHelper {
    fun onReceivedTestCommand() {
        Logger.d("onReceivedTestCommand")

        // set the code you need here

        doAsync {
            EventBusUtils.post(PurchasedEvent(null))
        }
    }
}
