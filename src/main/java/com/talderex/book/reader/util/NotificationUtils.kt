package com.talderex.book.reader.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.talderex.book.reader.R
import com.talderex.book.reader.event.BadgeEvent
import com.talderex.book.reader.event.EventBusUtils

/**
 * Shows push messages as notifications. Opening one goes through FacadeActivity, which counts the
 * open and then opens the message's own intent.
 */
object NotificationUtils {
    private const val PUSH_CHANNEL_ID = "push_message"
    private const val FACADE_ACTIVITY = "com.talderex.book.reader.activity.FacadeActivity"

    /**
     * Shows [msg] under [title]; a later message with the same [tag] and [notificationId] replaces
     * it. [badgeCount] is the app icon's count where the launcher shows one.
     */
    @JvmStatic
    fun showPushMessage(
        tag: String?, nid: Long, title: String?, msg: String?, intent: Intent, badgeCount: Int,
        taskId: String?, messageId: String?, notificationId: Int, context: Context
    ) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(PUSH_CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val open = Intent().setClassName(context, FACADE_ACTIVITY).apply {
            action = "com.talderex.book.reader.action.OPEN_NOTIFICATION"
            putExtra("KEY_NOTIFICATION_ID", nid)
            putExtra("KEY_PUSH_MESSAGE_ID", messageId)
            putExtra("KEY_PUSH_TASK_ID", taskId)
            putExtra("KEY_FORWARD_INTENT", intent)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val pendingIntent = PendingIntent.getActivity(
            context, notificationId, open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, PUSH_CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(msg)
            .setTicker(msg)
            .setStyle(NotificationCompat.BigTextStyle().bigText(msg))
            .setNumber(badgeCount)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        manager.notify(tag, notificationId, notification)
        // The push's count is also the mine tab's red point, kept for the home's next start.
        Pref.ofApp().set("key_app_push_badge_count", badgeCount)
        EventBusUtils.post(BadgeEvent(badgeCount))
    }
}
