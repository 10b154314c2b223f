package com.talderex.book.reader.fragment.interceptor

import android.content.Intent
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.delegate.LoginDelegate
import com.talderex.book.reader.repo.userRepo

/**
 * Opens the page only for a signed-in user; anyone else is sent to login first, and the page
 * opens after it.
 *
 * @param forced an anonymous (read-only) session does not count as signed in
 * @param shouldFinishIfCancel the page that asked closes, so cancelling the login does not return to it
 */
class ForcedLoginInterceptor @JvmOverloads constructor(
    val forced: Boolean = false,
    val shouldFinishIfCancel: Boolean = false
) : Interceptor {

    /** Whether the user counts as signed in, so the page opens at once. */
    val isSignedIn: Boolean
        get() = userRepo.hasAccessToken() && !(forced && userRepo.isAnonymousUser)

    /** A sheet shows only to a signed-in user; anyone else is sent to login instead. */
    override fun interceptShow(pageOpenHelper: PageOpenHelper?): Boolean {
        if (isSignedIn) {
            return false
        }
        performShowAsActivity(pageOpenHelper, null)
        return true
    }

    override fun performShowAsActivity(pageOpenHelper: PageOpenHelper?, intent: Intent?) {
        if (isSignedIn) {
            pageOpenHelper?.open(intent)
            return
        }
        LoginDelegate.builder()
            .intentToStartAfterLogin(intent)
            .build()
            .performLogin(pageOpenHelper)
        if (shouldFinishIfCancel) {
            pageOpenHelper?.activity?.finish()
        }
    }
}
