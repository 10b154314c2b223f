package com.talderex.book.reader.network

import android.os.Build
import com.talderex.book.reader.app.App

/**
 * What the app tells servers about itself.
 */
object ConnectionUtils {
    /**
     * For example "com.talderex.book.reader/5.1.0 Android/15 (Pixel)".
     */
    @JvmStatic
    fun getUserAgent(): String {
        val context = App.get()
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        } ?: "0"
        return "${context.packageName}/$version Android/${Build.VERSION.RELEASE} (${Build.MODEL})"
    }
}
