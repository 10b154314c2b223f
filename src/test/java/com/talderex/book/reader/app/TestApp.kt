package com.talderex.book.reader.app

import android.content.pm.ProviderInfo
import android.provider.MediaStore
import com.talderex.book.reader.data.useTestServer
import com.talderex.book.reader.util.Pref
import org.robolectric.shadows.ShadowContentResolver

/**
 * The application Robolectric starts for a test that names none (`Test` + the manifest's `App`):
 * the app itself, its API host setting pointed at the local stand-in server before its start-up,
 * as a development device keeps the setting from an earlier run. The start-up makes managers that
 * keep the host they resolve then; a release build's start-up sets the default host again, so the
 * setting is put back right after. The device's media store is [MediaStoreStandIn].
 */
class TestApp : App() {
    override fun onCreate() {
        val server = useTestServer()
        val media = MediaStoreStandIn().apply { attachInfo(this@TestApp, ProviderInfo().apply { authority = MediaStore.AUTHORITY }) }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media)
        super.onCreate()
        Pref.ofApp().set("app_api_host", server.host)
    }
}
