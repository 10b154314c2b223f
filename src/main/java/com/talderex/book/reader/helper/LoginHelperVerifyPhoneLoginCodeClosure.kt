/*
 * Error handler for phone code verification: on the UI thread it logs the throwable, shows it as a
 * toast, runs onError, then dismisses the loading indicator.
 */
package com.talderex.book.reader.helper

import com.talderex.book.reader.app.App

internal class LoginHelperVerifyPhoneLoginCodeClosure(
    private val onError: () -> Unit
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(e: Throwable) {
        App.get().runOnUiThread {
            Logger.ec(e)
            LoginHelper.loginStrategy?.showToast(e)

            onError.invoke()
            LoginHelper.loginStrategy?.dismissLoading()
        }
    }
}
