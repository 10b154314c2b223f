/*
 * Verifies a phone login code, sending the area code joined directly to the number. A null result
 * or an empty auth_code opens the account migration screen built from that result. Otherwise the
 * auth code is exchanged for a token, onSuccess is queued on the UI thread, and the token is
 * posted on the event bus. The loading indicator is dismissed in both branches.
 */
package com.talderex.book.reader.helper

import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.fragment.AccountMigrateFragment
import com.talderex.book.reader.manager.ArkAccountManager

internal class LoginHelperVerifyPhoneLoginCodeClosure2(
    private val areaCode: String,
    private val phoneNum: String,
    private val code: String,
    private val onSuccess: () -> Unit
) : suspend (AnkoAsyncContext<LoginHelper>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<LoginHelper>) {
        val result = ArkAccountManager.phoneLoginVerifyCode(areaCode + phoneNum, code)
        if (result?.auth_code.isNullOrEmpty()) {
            App.get().runOnUiThread {
                onSuccess.invoke()
                AccountMigrateFragment(result).showAsActivity(PageOpenHelper.fromApp("login"))
            }
        } else {
            val token = result?.auth_code?.let {
                ArkAccountManager.getToken(it)
            }
            App.get().runOnUiThread {
                onSuccess.invoke()
            }
            EventBusUtils.post(token)
        }

        LoginHelper.loginStrategy?.dismissLoading()
    }
}
