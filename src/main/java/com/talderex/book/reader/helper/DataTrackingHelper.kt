/*
 * Controls a floating debug panel backed by FloatingTrackingViewService that shows tracking logs
 * labelled with the TAG constants. The overlay permission is needed: checkPermission opens the
 * system settings screen and checks again when the result returns. showLogPanel binds the service
 * and stores an enabled flag in device prefs; dismissLogPanel unbinds, stops the service and
 * clears the flag. The binder from the connection is kept in mBinder, and onNewLog forwards lines
 * to it only in debug builds. Because enabled() reads the stored flag, toggle follows persisted
 * state, not whether the service is actually bound.
 */
package com.talderex.book.reader.helper

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.IBinder
import android.provider.Settings
import com.talderex.book.reader.app.App
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.service.FloatingTrackingViewService
import com.talderex.book.reader.util.AppInfo
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.ToastUtils

object DataTrackingHelper {
    private const val KEY_ENABLE = "key_enable_tracking_panel"

    const val TAG_PAGE_LOAD = "page_flow"
    const val TAG_AMONSUL = "[amonsul]"
    const val TAG_GA = "[GA]"
    /**
     * Expands to "[amonsul] purchase".
     */
    const val TAG_PURCHASE = "$TAG_AMONSUL purchase"
    const val TAG_MQTT = "[MQTT]"
    const val TAG_ALL = "all"

    fun checkPermission(fragment: BaseFragment, onSuccess: () -> Unit) {
        if (Settings.canDrawOverlays(App.get())) {
            onSuccess.invoke()
        } else {
            ToastUtils.showToast("当前无权限，请授权")
            // Request code 0 must match the one passed to startActivityForResult below; the
            // handler runs onSuccess on return only if permission was granted.
            fragment.addActivityResultHandler(0) {
                if (Settings.canDrawOverlays(App.get())) {
                    onSuccess.invoke()
                }
            }
            Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + AppInfo.getPackageName())).let {
                // The system overlay settings screen is launched in the current task so its result returns here.
                fragment.startActivityForResult(it, 0)
            }
        }
    }

    /**
     * False in release builds whatever is stored, and false by default when the key is absent.
     */
    fun enabled() = AppInfo.isDebug() && Pref.ofDevices().getBoolean(KEY_ENABLE, false)

    fun toggle() {
        if (enabled()) {
            dismissLogPanel()
        } else {
            showLogPanel()
        }
    }

    fun showLogPanel() {
        // Without overlay permission nothing is bound and the stored flag is left unchanged.
        if (Settings.canDrawOverlays(App.get())) {
            val intent = Intent(App.get(), FloatingTrackingViewService::class.java)
            App.get().bindService(intent, conn, Context.BIND_AUTO_CREATE)
            Pref.ofDevices().set(KEY_ENABLE, true)
        }
    }

    fun dismissLogPanel() {
        try {
            // unbindService throws if conn is not currently bound; the error is logged so stopping
            // the service and clearing the flag still happen.
            App.get().unbindService(conn)
        } catch (e: Exception) {
            Logger.e(e)
        }
        val intent = Intent(App.get(), FloatingTrackingViewService::class.java)
        App.get().stopService(intent)
        Pref.ofDevices().set(KEY_ENABLE, false)
    }


    /**
     * Set only by the connection callbacks: null before the first connection and after a
     * disconnect.
     */
    private var mBinder: FloatingTrackingViewService.Binder? = null
    /**
     * One lazy instance, so bindService and unbindService receive the same object; unbinding a
     * different connection would fail.
     */
    private val conn: ServiceConnection by lazy {
        object : ServiceConnection {
            override fun onServiceDisconnected(name: ComponentName?) {
                mBinder = null
            }

            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                mBinder = service as FloatingTrackingViewService.Binder?
            }
        }
    }

    fun onNewLog(prefix: String, data: String?) {
        if (AppInfo.isDebug()) {
            // Logs sent while no binder is connected are dropped.
            mBinder?.onNewLog(prefix, data)
        }
    }
}
