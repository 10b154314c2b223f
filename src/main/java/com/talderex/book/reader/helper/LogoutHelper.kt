package com.talderex.book.reader.helper

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.talderex.book.reader.app.App
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.LoggedOutEvent
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.ToastUtils
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Signs the user out of this device: the session, the user's info and cached data go, and pages
 * hear of it through LoggedOutEvent.
 */
class LogoutHelper(private val activity: Activity?) {

    /** Asks first, then logs out and returns to the home page. */
    fun logout() {
        val activity = activity ?: return
        AlertDialog.Builder(activity)
            .setMessage("确定要退出登录吗？")
            .setPositiveButton("退出登录") { _, _ -> logoutDirectly() }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * Logs out without asking, off the main thread; with [showHome] the home page is brought back
     * to the front afterwards (pages of the old user above it close).
     */
    @JvmOverloads
    fun logoutDirectly(showHome: Boolean = true) {
        doAsync({ ToastUtils.showToast(it) }) {
            doLogout()
            uiThread {
                if (showHome) {
                    App.get().startActivity(Intent().setClassName(App.get(), HOME_ACTIVITY)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
                }
            }
        }
    }

    /** Logs out at once, on the calling thread. */
    fun doLogout() {
        userRepo.logout()
        EventBusUtils.post(LoggedOutEvent())
    }

    companion object {
        private const val HOME_ACTIVITY = "com.talderex.book.reader.activity.HomeActivity"
    }
}
