package com.talderex.book.reader.helper

import com.talderex.book.reader.util.AppInfo
import com.talderex.book.reader.util.FilePath
import com.talderex.book.reader.util.Pref

/**
 * Checks the app's local data at start: after the app was updated, the cached images of the older
 * version are dropped (they are fetched again as pages ask for them) and the version is recorded.
 */
object DataHelper {
    private const val KEY_DATA_VERSION = "data_version_name"

    fun checkAndUpdateData() {
        val version = AppInfo.getVersionName()
        val dataVersion = Pref.ofApp().getString(KEY_DATA_VERSION, "")
        if (dataVersion == version) return
        if (!dataVersion.isNullOrEmpty()) {
            Logger.i("data of $dataVersion checked for $version")
            FilePath.imageCache().listFiles()?.forEach { it.deleteRecursively() }
        }
        Pref.ofApp().set(KEY_DATA_VERSION, version)
    }
}
