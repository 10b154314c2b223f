package com.talderex.book.reader.util

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.delegate.LoginDelegate
import com.talderex.book.reader.repo.userRepo

/**
 * Pages that show a user's own messages, feeds or balance ask a visitor without an account to
 * sign in.
 */
object LoginPrompt {
    /**
     * With no signed-in account (no session, or an anonymous one), offers the login page.
     */
    @JvmStatic
    fun showIfNeeded(activity: Activity?) {
        if (activity == null || activity.isFinishing) return
        if (userRepo.hasAccessToken() && !userRepo.isAnonymousUser()) return
        AlertDialog.Builder(activity)
            .setMessage("登录后才能查看你的内容")
            .setPositiveButton("登录") { _, _ ->
                LoginDelegate.builder().build().performLogin(PageOpenHelper.from(activity))
            }
            .setNegativeButton("取消", null)
            .show()
    }
}
