package com.talderex.book.reader.app

import com.talderex.book.reader.data.useTestServer
import com.talderex.book.reader.util.Pref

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
    }
}
