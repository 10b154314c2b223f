package com.talderex.book.reader.manager

import android.content.Intent
import android.net.Uri
import com.talderex.book.reader.app.App
import com.talderex.book.reader.fragment.UpdateDialogFragment
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.AppInfo
import com.talderex.book.reader.util.Pref
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * The newest release of the app ("app/latest_version") and the update prompt: offered once per
 * release, or on every start while the server says this version must be upgraded.
 */
object VersionManager : BaseManager<VersionManager.Version>("app/latest_version", Version::class.java) {
    private const val PREF_PROMPTED_VERSION = "app_update_prompted_version"

    @Volatile
    private var forceUpgradeDialogShowing = false

    data class Version(
        val version_name: String?,
        val release_notes: String?,
        val download_url: String?,
        val force_upgrade: Boolean
    ) : Identifiable {
        override val id: Any get() = 0
    }

    fun setForceUpgradeDialogShowing(showing: Boolean) {
        forceUpgradeDialogShowing = showing
    }

    /**
     * Asks for the newest release and offers it when it is newer than this one and was not
     * offered yet, or when it must be installed.
     */
    @Throws(DataLoadException::class)
    fun promptAppUpdateIfNeeded() {
        val version = latest()
        if (!isNewer(version.version_name)) return
        if (!version.force_upgrade && Pref.ofApp().getString(PREF_PROMPTED_VERSION, "") == version.version_name) return
        Pref.ofApp().set(PREF_PROMPTED_VERSION, version.version_name)
        show(version, version.force_upgrade)
    }

    /**
     * The server refused this version: the release is offered with no way around it.
     */
    fun forceUpgrade() {
        if (forceUpgradeDialogShowing) return
        forceUpgradeDialogShowing = true
        App.get().doAsync({ forceUpgradeDialogShowing = false }) {
            val version = latest()
            uiThread { show(version, true) }
        }
    }

    private fun latest(): Version =
        get(RequestParam.queryString().append("platform", "android").append("version", AppInfo.getVersionName()))

    private fun show(version: Version, force: Boolean) {
        App.get().topActivity?.runOnUiThread {
            if (force) forceUpgradeDialogShowing = true
            UpdateDialogFragment().apply {
                contentString = version.release_notes
                forceUpgrade = force
                onConfirm = {
                    version.download_url?.let {
                        App.get().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                }
            }.show()
        }
    }

    /**
     * Compares dotted version names part by part as numbers.
     */
    private fun isNewer(name: String?): Boolean {
        val latest = name?.split('.')?.map { it.toIntOrNull() ?: 0 } ?: return false
        val current = AppInfo.getVersionName().split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(latest.size, current.size)) {
            val diff = latest.getOrElse(i) { 0 } - current.getOrElse(i) { 0 }
            if (diff != 0) return diff > 0
        }
        return false
    }
}
