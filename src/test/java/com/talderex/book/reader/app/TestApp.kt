package com.talderex.book.reader.app

import com.talderex.book.reader.data.useTestServer
import com.talderex.book.reader.util.Pref
import org.greenrobot.eventbus.EventBus

/**
 * The application Robolectric starts for a test that names none (`Test` + the manifest's `App`):
 * the app itself, its API host setting pointed at the local stand-in server before its start-up,
 * as a development device keeps the setting from an earlier run. The start-up makes managers that
 * keep the host they resolve then; a release build's start-up sets the default host again, so the
 * setting is put back right after.
 */
class TestApp : App() {
    override fun onCreate() {
        val server = useTestServer()
        super.onCreate()
        Pref.ofApp().set("app_api_host", server.host)
        // The default bus outlives the App; Robolectric empties the main looper's queue after each
        // test, so a message its main-thread poster sent in an earlier test may be gone while the
        // poster still counts itself active, and events posted from other threads would never be
        // delivered. It starts this test empty (the events of an earlier test's pages are dropped) and
        // inactive, sending a message for the next such event.
        val poster = EventBus::class.java.getDeclaredField("mainThreadPoster").apply { isAccessible = true }.get(EventBus.getDefault())
        val queue = poster.javaClass.getDeclaredField("queue").apply { isAccessible = true }.get(poster)
        val poll = queue.javaClass.getDeclaredMethod("poll").apply { isAccessible = true }
        synchronized(poster) {
            while (poll.invoke(queue) != null) Unit
            poster.javaClass.getDeclaredField("handlerActive").apply { isAccessible = true }.setBoolean(poster, false)
        }
    }
}
