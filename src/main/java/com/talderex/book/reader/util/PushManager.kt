package com.talderex.book.reader.util

import android.content.Context
import com.talderex.book.reader.helper.Logger

/**
 * The app's side of the push service. No push SDK is linked (its service is a stand-in), so there
 * is nothing to register with and no message arrives; clicks on the app's own notifications are
 * still counted.
 */
object PushManager {
    @JvmStatic
    fun init() {
        Logger.d("push: no push service to register with")
    }

    /**
     * Reports that the notification of push task [taskId], message [messageId], was opened.
     */
    @JvmStatic
    fun pushGtClick(context: Context, taskId: String?, messageId: String?) {
        Analysis.sendEventWithExtra("Push", "CLICK", mapOf("task_id" to taskId, "message_id" to messageId))
    }
}
