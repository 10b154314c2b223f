/*
 * Drives a push message through the push SDK into a notification, and then through the tap into
 * the page it names. Consent is given and a reader signs in, then the privacy-related SDKs start.
 * A payload built as JSON, with its page address nested as a string under value, is fed to the
 * SDK's test entry point. The test waits until the notification shows and the stored badge count
 * reaches 1, then checks the notification's title and text. Sending its content intent starts
 * FacadeActivity, which is built to route the tap. The last GeneralFragmentActivity started after
 * that must host the message center.
 */
package com.talderex.book.reader.service.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.igexin.sdk.PushManager
import com.talderex.book.reader.activity.FacadeActivity
import com.talderex.book.reader.activity.GeneralFragmentActivity
import com.talderex.book.reader.data.useTestServer
import com.talderex.book.reader.fragment.message.MessageCenterTabFragment
import com.talderex.book.reader.helper.BootHelper
import com.talderex.book.reader.host.idleUntil
import com.talderex.book.reader.manager.SessionManager
import com.talderex.book.reader.repo.AgreementRepo
import com.talderex.book.reader.util.Pref
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message, once the app has joined the push SDK after consent, shows a notification whose tap opens its page, and its count is kept for the mine tab's red point. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    @Test
    fun pushMessageShowsANotificationThatOpensItsPage() {
        useTestServer()
        // Consent comes first, since the SDK joins only after it; the sign-in and SDK start follow
        // in that order.
        AgreementRepo.agreementAccepted()
        SessionManager.login(SessionManager.PasswordSessionRetriever("reader1001", "reader"))
        BootHelper.initPrivacyRelatedSdk()
        // Runs the main-thread work the SDK start posted, before any message arrives.
        shadowOf(Looper.getMainLooper()).idle()

        val app = RuntimeEnvironment.getApplication()
        val value = JSONObject().put("title", "Messages").put("url", "ark://p/message_center")
        val payload = JSONObject().put("type", "open_page").put("nid", 7).put("msg", "You have a reply").put("badge", 1)
            .put("value", value.toString())
        PushManager.getInstance().receiveMessageForTest(app, payload.toString().toByteArray(), "task1", "message1")
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // the badge is counted just after the notification shows
        idleUntil { notifications.allNotifications.isNotEmpty() && Pref.ofApp().getInt("key_app_push_badge_count", 0) == 1 }
        // single also asserts that the message raised exactly one notification.
        val notification = notifications.allNotifications.single()
        assertEquals("Messages", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("You have a reply", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(1, Pref.ofApp().getInt("key_app_push_badge_count", 0))

        // Firing the PendingIntent makes Robolectric record the activity it starts, without
        // launching it.
        notification.contentIntent.send()
        val tapped = shadowOf(app).nextStartedActivity
        // Building FacadeActivity with the tapped intent runs its routing, which starts further
        // activities.
        Robolectric.buildActivity(FacadeActivity::class.java, tapped).setup()
        // Drains the started-activity queue until it returns null, and keeps the last intent aimed
        // at GeneralFragmentActivity; last throws if there is none.
        val page = Robolectric.buildActivity(GeneralFragmentActivity::class.java,
            generateSequence { shadowOf(app).nextStartedActivity }.last { it.component?.className == GeneralFragmentActivity::class.java.name })
            .setup().get()
        // The opened page must hold the fragment for the message center the payload named.
        assertTrue(page.supportFragmentManager.fragments.any { it is MessageCenterTabFragment })
    }
}
