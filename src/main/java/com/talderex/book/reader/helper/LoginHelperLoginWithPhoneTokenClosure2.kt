/*
 * Runs in an async context and swaps a phone token for a session through the account repo. A null
 * session is logged and raised as a RestException. A session that carries a vtoken opens a confirm
 * dialog: accepting registers the number in a nested async call, and declining calls onOtherLogin.
 * Any other session is posted as a UserSessionUpdatedEvent.
 */
package com.talderex.book.reader.helper

import android.text.TextUtils
import android.widget.Toast
import com.talderex.book.reader.app.App
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.UserSessionUpdatedEvent
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.helper.tracking.AccountEventTracker
import com.talderex.book.reader.network.exception.RestException
import com.talderex.book.reader.repo.doubanAccountRepo
import com.talderex.book.reader.util.ExceptionUtils

internal class LoginHelperLoginWithPhoneTokenClosure2(
        private val token: String,
        private val onOtherLogin: () -> Unit
) : suspend (AnkoAsyncContext<LoginHelper>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<LoginHelper>) {
        val jSession = doubanAccountRepo.loginPhoneToken(token) ?: run {
            AccountEventTracker.error("phone_auth", "jSession is null", "login/verify_phone_token")

            // Throwing stops the closure here, so no later step ever runs with a missing session.
            throw RestException()
        }

        /*
         * jSession.vtoken 不为空时，说明手机号还没注册，
         * 弹框提示用户即将注册，是否继续
         * 继续给用户注册，不继续换号登录
         */
        if (!TextUtils.isEmpty(jSession.vtoken)) {
            val phoneNum = jSession.number

            LoginHelper.showConfirmCreateNewAccountDialog(
                    phoneNum,
                    "phone_auth",
                    {
                        // Registration has its own error handler. If it fails, the handler hides
                        // loading and toasts the error on the UI thread, the same way the
                        // phone-token failure closure does.
                        context.doAsync({ e ->
                            App.get().runOnUiThread(Runnable {
                                LoginHelper.loginStrategy?.dismissLoading()
                                Toast.makeText(App.get(), ExceptionUtils.getHumanReadableMessage(e), Toast.LENGTH_SHORT).show()
                            })
                        }) {
                            AccountEventTracker.track("sign_up", "phone_auth")
                            // The country code for this registration is fixed to +86.
                            doubanAccountRepo.completeRegister(jSession.number, "+86", jSession.vtoken, "phone_auth")
                        }
                    },
                    { onOtherLogin() })
        } else {
            // A number that is already registered skips the dialog and publishes the session at
            // once, tagged with phone_auth.
            EventBusUtils.post(UserSessionUpdatedEvent(jSession.douban_user_name, jSession, "phone_auth"))
        }
    }
}
