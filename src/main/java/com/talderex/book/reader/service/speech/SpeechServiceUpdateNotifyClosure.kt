/*
 * Refreshes the speech notification with the title and cover of the works being read, and runs as
 * a suspend block inside an async context. It fetches the works from the remote repository, then
 * hands the view updates to App.runWithDelayed with a delay argument of 1000. There the title is
 * set on the remote views, and Glide loads the cover bitmap into a NotificationTarget bound to the
 * service's notification.
 */
package com.talderex.book.reader.service.speech

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.NotificationTarget
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.speech.BookPlayerManager
import com.talderex.book.reader.repo.worksRepo

internal class SpeechServiceUpdateNotifyClosure(private val worksId: Int, private val speechService: SpeechService) :
    suspend (AnkoAsyncContext<SpeechService>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<SpeechService>) {
        // Zero or negative ids fall back to the works that BookPlayerManager reports as being
        // spoken.
        val speechWorks = if (worksId > 0) worksId else BookPlayerManager.getSpeechWorks()
        val worksNotify = worksRepo.getFromRemoteSilently(speechWorks)
        Logger.d("audiopushshowco" + worksNotify.coverUrl)
        App.get().runWithDelayed({
            speechService.remoteViews?.setTextViewText(R.id.speech_notify_title, worksNotify.title)
            // NotificationTarget puts the loaded bitmap into the cover view and reposts the
            // notification under NOTIFICATION_ID.
            val target = NotificationTarget(speechService,
                    R.id.speech_notify_cover,
                    speechService.remoteViews,
                    speechService.notification,
                    speechService.NOTIFICATION_ID)
            Glide.with(App.get()).asBitmap().load(worksNotify.coverUrl).into(target)
        }, 1000)

    }
}
