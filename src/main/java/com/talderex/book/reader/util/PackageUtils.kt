/*
 * Looks the package up in the package manager and reports it installed unless
 * NameNotFoundException is thrown.
 */
package com.talderex.book.reader.util

import android.content.pm.PackageManager
import com.talderex.book.reader.app.App

object PackageUtils {
    @JvmStatic
    fun isInstalled(packageName: String): Boolean = try {
        App.get().packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
