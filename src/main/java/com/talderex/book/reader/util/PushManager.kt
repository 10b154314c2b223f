package com.talderex.book.reader.util

import android.content.Context
import com.talderex.book.reader.app.App
import com.talderex.book.reader.service.push.ArkPushIntentService
import com.talderex.book.reader.service.push.ArkPushService

/**
 * The app's side of the push service: starts the push SDK with the app's push service and
 * registers the receiver of its messages; clicks on the app's own notifications are counted.
 */
object PushManager {
    @JvmStatic
    fun init() {
        val pushManager = com.igexin.sdk.PushManager.getInstance()
        pushManager.initialize(App.get(), ArkPushService::class.java)
        pushManager.registerPushIntentService(App.get(), ArkPushIntentService::class.java)
    }

    /**
     * Reports that the notification of push task [taskId], message [messageId], was opened.
     */
    @JvmStatic
    fun pushGtClick(context: Context, taskId: String?, messageId: String?) {
        Analysis.sendEventWithExtra("Push", "CLICK", mapOf("task_id" to taskId, "message_id" to messageId))
    }
}
