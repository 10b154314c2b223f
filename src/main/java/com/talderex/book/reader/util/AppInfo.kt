/*
 * Reads the installed app's details through App.get(); only the channel is a fixed constant. Each
 * property gives Java a renamed getter and delegates to the matching function, so both give one
 * answer.
 */
package com.talderex.book.reader.util

import android.content.pm.ApplicationInfo
import com.talderex.book.reader.app.App

/**
 * The installed app: its package, version, build channel and whether it is a debug build.
 */
object AppInfo {
    private const val CHANNEL = "defaultFlavor"
    private const val VERSION_NAME = "5.13.3.1"

    /**
     * Without this name the getter would compile to isDebug() and clash with the function below;
     * channelName and versionName are renamed for the same reason.
     */
    @get:JvmName("debug")
    val isDebug: Boolean
        get() = isDebug()

    @JvmStatic
    fun isDebug(): Boolean = App.get().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    @JvmStatic
    fun getPackageName(): String = App.get().packageName

    @JvmStatic
    fun getChannelName(): String = CHANNEL

    @get:JvmName("channelName")
    val channelName: String
        get() = CHANNEL

    @JvmStatic
    fun getVersionName(): String = try {
        App.get().packageManager.getPackageInfo(getPackageName(), 0).versionName ?: VERSION_NAME
    } catch (e: Exception) {
        VERSION_NAME
    }

    @get:JvmName("versionName")
    val versionName: String
        get() = getVersionName()
}
