package com.talderex.book.reader.helper

import androidx.core.app.NotificationManagerCompat
import com.talderex.book.reader.app.App
import com.talderex.book.reader.util.Pref

/**
 * The app icon's badge: launchers count the app's shown notifications, and the saved push count
 * feeds the mine tab's red point.
 */
object BadgeHelper {
    private const val KEY_PUSH_BADGE_COUNT = "key_app_push_badge_count"

    /**
     * Clears the badge: the app's notifications and the saved push count.
     */
    @JvmStatic
    fun clear() {
        Pref.ofApp().set(KEY_PUSH_BADGE_COUNT, 0)
        NotificationManagerCompat.from(App.get()).cancelAll()
    }
}
