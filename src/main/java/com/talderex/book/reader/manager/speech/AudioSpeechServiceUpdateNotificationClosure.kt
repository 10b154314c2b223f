/*
 * Loads a work from the repository and, after a one-second delay, writes its title into the
 * service's notification view. It also has Glide load the work's cover bitmap into the
 * notification's cover image.
 */
package com.talderex.book.reader.manager.speech

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.NotificationTarget
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.repo.worksRepo

internal class AudioSpeechServiceUpdateNotificationClosure(
    private val worksId: Int,
    private val service: AudioSpeechService
) : suspend (AnkoAsyncContext<AudioSpeechService>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<AudioSpeechService>) {
        val works = worksRepo.get(worksId)
        App.get().runWithDelayed({
            service.remoteViews?.setTextViewText(R.id.speech_notify_title, works.title)
            // NotificationTarget sets the bitmap on the given RemoteViews and re-posts the
            // notification under the service's id once the image is ready.
            val mNotificationTarget = NotificationTarget(
                service,
                R.id.speech_notify_cover,
                service.remoteViews,
                service.notification,
                service.NOTIFICATION_ID
            )
            val app = App.get()
            Glide.with(app)
                .asBitmap()
                .load(works.coverUrl)
                .into(mNotificationTarget)
        }, 1_000L)
    }
}
