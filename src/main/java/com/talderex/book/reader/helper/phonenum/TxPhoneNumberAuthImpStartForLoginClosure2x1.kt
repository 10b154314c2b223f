/*
 * Receives the result of a phone-number token request started for login. On success with a
 * non-null token it stores the token on imp and starts imp.login with the loading view from the
 * custom layout binding. After a 100 ms delay it reports the auth page as shown. On failure it
 * reports a page-show failure to the callback passed in.
 */
package com.talderex.book.reader.helper.phonenum

import com.talderex.book.reader.app.App
import com.talderex.book.reader.databinding.LayoutPhoneAuthCustomBinding
import com.talderex.book.reader.helper.Logger
import com.talderex.frodo.baseproject.account.AliyunPhoneNumberAuthHelper
import com.rich.oauth.callback.TokenCallback
import com.rich.oauth.core.UIConfigBuild

class TxPhoneNumberAuthImpStartForLoginClosure2x1 internal constructor(
    private val imp: TxPhoneNumberAuthImp,
    private val pair: Pair<UIConfigBuild, LayoutPhoneAuthCustomBinding?>,
    private val callback: AliyunPhoneNumberAuthHelper.PhoneNumberAuthCallback?,
) : TokenCallback {
    override fun onTokenSuccessResult(token: String?, extra: String?) {
        Logger.d("txauth$token")
        token?.also {
            App.get().runWithDelayed({
                imp.mPhoneNumberAuthCallback?.onPageShowSuccess()
            }, 100L)
            imp.token = token
            imp.login(imp.token, pair.second?.viewLoading)
        }
    }

    override fun onTokenFailureResult(result: String?) {
        callback?.onPageShowFail("", "")
    }
}
