/*
 * Runs as a suspend function on the service's async context to refresh the speech notification for
 * a work. It looks up the work first, then waits one second through App.runWithDelayed. After that
 * it writes the title into the service's RemoteViews and has Glide load the cover into a
 * NotificationTarget bound to the same notification.
 */
package com.talderex.book.reader.manager.speech

import android.app.Notification
import android.widget.RemoteViews

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.NotificationTarget
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.repo.worksRepo

/**
 * 更新通知栏中更新书封面和标题信息
 */
internal class LLMSpeechServiceUpdateNotificationClosure(
    private val worksId: Int,
    private val service: LLMSpeechService
) : suspend (AnkoAsyncContext<LLMSpeechService>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<LLMSpeechService>) {

        // The lookup runs before the delay, and the result is captured for the delayed block.
        val v = worksRepo.get(worksId)

        App.get().runWithDelayed({
            // If the service has no remote views or notification when the block runs, the update
            // is skipped without error.
            val contentView: RemoteViews = service.remoteViews ?: return@runWithDelayed
            val notification: Notification = service.notification ?: return@runWithDelayed

            contentView.setTextViewText(R.id.speech_notify_title, v.title)
            // When the bitmap is ready, the target sets it on speech_notify_cover and posts the
            // notification again under service.NOTIFICATION_ID with a null tag, sized to the large
            // book-cover dimensions.
            val target = NotificationTarget(
                service,
                service.resources.getDimensionPixelSize(R.dimen.book_cover_width_large),  // Width
                service.resources.getDimensionPixelSize(R.dimen.book_cover_height_large),  // Height
                R.id.speech_notify_cover,  // ImageView Id
                contentView,  // Remoteview object
                notification,
                service.NOTIFICATION_ID, // Notification ID
                null
            )

            // Uses the application context, so the image request is not tied to the service's
            // lifecycle.
            Glide.with(App.get())//显示
                .asBitmap()
                .load(v.coverUrl)
                .into(target)

        }, 1000)
    }
}
