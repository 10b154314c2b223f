/*
 * Reports a failed phone-token login: on the UI thread, it hides the login strategy's loading
 * indicator and toasts a human-readable message for the error.
 */
package com.talderex.book.reader.helper

import android.widget.Toast
import com.talderex.book.reader.app.App
import com.talderex.book.reader.util.ExceptionUtils

internal class LoginHelperLoginWithPhoneTokenClosure : suspend (Throwable) -> Unit {

    override suspend fun invoke(e: Throwable) {
        App.get().runOnUiThread({
            LoginHelper.loginStrategy?.dismissLoading()
            Toast.makeText(App.get(), ExceptionUtils.getHumanReadableMessage(e), Toast.LENGTH_SHORT).show()
        })
    }
}
