/*
 * Wraps the AppLog analytics SDK in a singleton that starts it once and then forwards lifecycle
 * and user-identity updates. init must run first: it builds an InitConfig from the channel name
 * and a debug switch, starts AppLog, and only then sets the flag. The other methods return at once
 * until that flag is set, and catch and log any Throwable.
 */
package com.talderex.book.reader.helper.sdk

import android.app.Activity
import android.text.TextUtils
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.talderex.book.reader.app.App
import com.talderex.book.reader.helper.CrashHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.UserManager
import com.talderex.book.reader.util.AppInfo
import com.talderex.book.reader.util.DebugSwitch
import java.util.HashMap

object AppLogHelper {
    /**
     * Stays false if init throws, so the other methods remain no-ops.
     */
    private var init = false

    fun init() {
        try {
            var channel = AppInfo.getChannelName()
            // TextUtils.isEmpty is also true for null, so a missing channel falls back to "acme"
            // too.
            if (TextUtils.isEmpty(channel))
                channel = "acme"

            val config = InitConfig("YOUR_APP_ID", channel)

            config.uriConfig = 0

            config.enablePlay = true

            if (DebugSwitch.on("app_debug_print_ocean_engine_log")) {
                config.logger = InitConfig.ILogger { msg, error -> Logger.d("ocean_engine", msg, error) }
            }

            config.isAutoStart = true

            AppLog.init(App.get(), config)

            init = true
        } catch (e: Exception) {
            // The exception is reported, not rethrown, so the caller carries on without analytics.
            CrashHelper.postCaughtException(e)
        }
    }

    /**
     * call in activity's onResume
     */
    fun onResume(activity: Activity) {
        if (!init) return
        try {
            AppLog.onResume(activity)
        } catch (t: Throwable) {
            Logger.e(t)
        }
    }

    /**
     * call in activity's onPause
     */
    fun onPause(activity: Activity) {
        if (!init) return
        try {
            AppLog.onPause(activity)
        } catch (t: Throwable) {
            Logger.e(t)
        }
    }

    fun updateUserInfo() {
        if (!init) return
        try {
            // With no user, the template yields the text "null" for both this ID and uid.
            AppLog.setUserUniqueID("${UserManager.getUserInfo()?.id}")
            val userInfo = HashMap<String, Any>()
            UserManager.getUserInfo()?.let {
                userInfo["name"] = it.name
            }
            userInfo["uid"] = "${UserManager.getUserInfo()?.id}"
            AppLog.setHeaderInfo(userInfo)
        } catch (t: Throwable) {
            Logger.e(t)
        }
    }
}
