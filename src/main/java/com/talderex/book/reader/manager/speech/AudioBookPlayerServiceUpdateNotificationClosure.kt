/*
 * Fetches a works record by id in the background, then fills the playback notification with its
 * title and cover image. A NotificationTarget lets Glide write the loaded bitmap into the
 * service's RemoteViews and repost the notification, so the service's remoteViews, notification
 * and NOTIFICATION_ID must already be set up when the delayed block runs.
 */
package com.talderex.book.reader.manager.speech

import android.text.format.DateUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.NotificationTarget
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.repo.getWorksRepo

internal class AudioBookPlayerServiceUpdateNotificationClosure(private val worksId: Int, private val service: AudioBookPlayerService):suspend (AnkoAsyncContext<AudioBookPlayerService>)->Unit {
    override suspend fun invoke(context: AnkoAsyncContext<AudioBookPlayerService>) {
        // Repository lookup runs inside the suspend block, before any UI work is scheduled.
        val v = getWorksRepo().get(worksId)
        with(App.get()) {
            // Update the notification title and cover after a short delay
            runWithDelayed({
                // Safe call skips the title when remoteViews is still null.
                service.remoteViews?.setTextViewText(R.id.speech_notify_title, v.title)
                val notificationTarget = NotificationTarget(service, R.id.speech_notify_cover, service.remoteViews,
                        service.notification, service.NOTIFICATION_ID)
                // Loads the cover as a bitmap because RemoteViews can only take an image that way.
                Glide.with(App.get()).asBitmap().load(v.coverUrl).into(notificationTarget)
            }, DateUtils.SECOND_IN_MILLIS)
        }
    }

}
