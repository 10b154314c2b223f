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

    override fun performShowAsActivity(pageOpenHelper: PageOpenHelper?, intent: Intent?) {
        val signedIn = userRepo.hasAccessToken() && !(forced && userRepo.isAnonymousUser)
        if (signedIn) {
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
