package com.talderex.book.reader.util

import android.content.Context
import com.talderex.book.reader.app.App

/**
 * The debug switches of the debug settings page (DebugSwitchFragment), which keeps them in the
 * app's default preferences. They are off in release builds.
 */
object DebugSwitch {
    @JvmStatic
    fun on(key: String): Boolean {
        if (!AppInfo.isDebug()) return false
        val app = App.get()
        return app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).getBoolean(key, false)
    }
}
