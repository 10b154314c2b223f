/*
 * Runs the body of a login and chooses how it finishes. First it records whether the current user
 * is anonymous and the last access token, then signs in with the given retriever and refreshes
 * feature switches and the user's preferences. A password, OpenId or Ark sign-in that replaces an
 * anonymous session with a token asks on the UI thread to confirm migration. A direct sign-in in
 * that same case migrates the data in the background and then calls postLogin. Every other case
 * calls postLogin on the UI thread.
 */
package com.talderex.book.reader.helper

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.SessionManager
import com.talderex.book.reader.repo.FeatureSwitchRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.StringUtils
import org.jetbrains.anko.attempt

internal class LoginHelperPerformLoginClosure2(
    private val sessionRetriever: SessionManager.SessionRetriever?
) : suspend (AnkoAsyncContext<LoginHelper>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<LoginHelper>) {
        // Captured before the login call so these describe the session that was in place before
        // this sign-in.
        val existingUserIsAnonymous = LoginHelper.mUserManager?.isAnonymousUser ?: false
        val lastAccessToken = LoginHelper.mSessionManager?.accessToken

        if (sessionRetriever != null) {
            // Only reached with a non-null retriever; the session manager signs in and loads the user.
            LoginHelper.mSessionManager.login(sessionRetriever)
        }

        FeatureSwitchRepo.getFromRemote(null)
        userRepo.run { readPreference }

        val isAnonymousLogin = existingUserIsAnonymous
                && StringUtils.isNotEmpty(lastAccessToken)
        val isNormalLogin = sessionRetriever is SessionManager.PasswordSessionRetriever
                || sessionRetriever is SessionManager.OpenIdSessionRetriever
                || sessionRetriever is SessionManager.ArkSessionRetriever

        // An anonymous user logged in: the data of the previous anonymous session is migrated
        if ((isNormalLogin || sessionRetriever is SessionManager.DirectSessionRetriever) && isAnonymousLogin) {
            if (isNormalLogin) {
                context.uiThread {
                    // This line is reached only when StringUtils.isNotEmpty accepted
                    // lastAccessToken.
                    LoginHelper.confirmMigrate(lastAccessToken!!)
                }
            } else {
                context.doAsync {
                    // Anko's attempt catches anything the migration throws, so postLogin still
                    // runs if it fails.
                    attempt {
                        userRepo.migrateLastUserData(lastAccessToken)
                    }

                    uiThread {
                        LoginHelper.postLogin()
                    }
                }
            }
        } else {
            context.uiThread {
                LoginHelper.postLogin()
            }
        }
    }
}
