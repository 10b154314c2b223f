/*
 * Runs as a suspend block in an async context to finish a phone-number login. It exchanges the
 * verify token for account info, then either gets an account token from the returned auth code and
 * posts it on the event bus, or, with no auth code, opens the account migration page. Both
 * branches reset imp.login to false and hide the loading view on the UI thread, so a later login
 * attempt can start.
 */
package com.talderex.book.reader.helper.phonenum

import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.AccountMigrateFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.ArkAccountManager
import com.talderex.book.reader.view.LoadingView

internal class TxPhoneNumberAuthImpLoginClosure2(
    private val verifyToken: String,
    private val imp: TxPhoneNumberAuthImp,
    private val loadingView: LoadingView?,
) : suspend (AnkoAsyncContext<TxPhoneNumberAuthImp>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<TxPhoneNumberAuthImp>) {
        val info = ArkAccountManager.phoneVerifyToken(verifyToken)
        Logger.d("ark_trans$info")
        var token: ArkAccountManager.Token? = null
        if (!info?.auth_code.isNullOrEmpty()) {
            info?.auth_code?.let {
                token = ArkAccountManager.getToken(it)
            }
            Logger.d("arklogintoken$token")
            EventBusUtils.post(token)

            context.uiThread {
                imp.login = false
                loadingView?.gone()
            }
        } else {
            // No auth code: the account has to be migrated first
            context.uiThread {
                // A null info from the exchange also lands in this branch, so then only the
                // cleanup below runs and no page opens.
                if (info != null) {
                    AccountMigrateFragment(info).showAsActivity(PageOpenHelper.fromApp("login"))
                }

                imp.login = false
                loadingView?.gone()
            }
        }
    }
}
