/*
 * Handles an error thrown while logging in with the given session retriever. It first hides
 * loading and logs the error. It then picks one reaction from the exception type found in the
 * cause chain: a locked-account dialog that offers self-unlock, a WeChat or Weibo sign-up page
 * when an open-id login has no account, a dialog to abandon a pending account deletion, or a plain
 * toast. Whichever branch runs, the error is then reported to CrashHelper as a caught
 * AccountException.
 */
package com.talderex.book.reader.helper

import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.fragment.BaseCenterCheckDialog
import com.talderex.book.reader.fragment.DoubanAccountOperationFragment
import com.talderex.book.reader.helper.tracking.AccountEventTracker
import com.talderex.book.reader.manager.ArkAccountManager
import com.talderex.book.reader.manager.SessionManager
import com.talderex.book.reader.network.exception.AccountException
import com.talderex.book.reader.network.exception.AccountLockedException
import com.talderex.book.reader.network.exception.UserLoginNoAccountException
import com.talderex.book.reader.network.exception.UserSuicideArkException
import com.talderex.book.reader.util.ExceptionUtils

internal class LoginHelperPerformLoginClosure(
        private val sessionRetriever: SessionManager.SessionRetriever?
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(e: Throwable) {
        LoginHelper.loginStrategy?.dismissLoading()
        // The session name is null when no retriever was given, because it is read through a safe
        // call.
        AccountEventTracker.error(sessionRetriever?.sessionName, "error on performing login: ${ExceptionUtils.getHumanReadableMessage(e)}")

        // The causes are tested in a fixed order, so an error that matches several types takes the
        // first matching branch.
        if (ExceptionUtils.isCausedBy(e, AccountLockedException::class.java)) {
            AlertDialogFragment.Builder()
                    .setMessage(R.string.dialog_message_account_locked_by_douban)
                    .setPositiveButton(R.string.dialog_button_self_unlock) { dialog, _ ->
                        DoubanAccountOperationFragment()
                                .withArguments("action" to DoubanAccountOperationFragment.Action.UNLOCK_ACCOUNT)
                                .showAsActivity(LoginHelper.openHelper)
                    }
                    .setNegativeButton(R.string.dialog_button_cancel) { _, _ -> }
                    .create()
                    .show()


        } else if (ExceptionUtils.isCausedBy(e, UserLoginNoAccountException::class.java)
                && sessionRetriever is SessionManager.OpenIdSessionRetriever) {
            // open id type 110 is WeChat, anything else is Weibo
            DoubanAccountOperationFragment()
                    .withArguments("action" to if (sessionRetriever.mOpenIdType == 110)
                        DoubanAccountOperationFragment.Action.WECHAT_REGISTER
                    else
                        DoubanAccountOperationFragment.Action.WEIBO_REGISTER
                            , "openId" to sessionRetriever.mOpenId
                            , "accessToken" to sessionRetriever.mOpenIdAccessToken)
                    .showAsActivity(LoginHelper.openHelper)

            // Sign-up is tracked after the page opens, and the same type-110 test chooses the
            // source label.
            AccountEventTracker.track("sign_up", if (sessionRetriever.mOpenIdType == 110) "wechat" else "weibo")
        } else if (ExceptionUtils.isCausedBy(e, UserSuicideArkException::class.java)) {
            // Posting to the UI thread ensures the dialog is built and shown there.
            App.get().runOnUiThread {
                BaseCenterCheckDialog().apply {
                    title = "放弃账号注销"
                    content = "账号正在注销审核期，继续登录将放弃注销"
                    textCheck = "放弃注销"
                    // Confirming restores the account and logs out the current user in the
                    // background, then retries the login.
                    onCheck = {
                        LoginHelper.doAsync {
                            ArkAccountManager.comeback()
                            LoginHelper.mUserManager.logout()

                            uiThread {
                                LoginHelper.loginStrategy?.showLoading()
                                // The retry waits 500 ms after loading is shown, and performLogin
                                // gets the same retriever that just failed.
                                App.get().runWithDelayed(Runnable { LoginHelper.performLogin(sessionRetriever) }, 500)
                            }
                        }
                    }

                    // Cancelling logs the user out and does not call comeback.
                    onCancel = {
                        LoginHelper.mUserManager.logout()
                    }
                    show(PageOpenHelper.fromApp("login"))
                }

            }
        } else {
            // Any other error is shown by the login strategy, if one is set.
            LoginHelper.loginStrategy?.showToast(e)
        }

        // This runs after every branch, including those that only open a dialog, and wraps only
        // the original message.
        CrashHelper.postCaughtException(AccountException(e.message), true)
    }
}
