/*
 * Error handler that ignores the throwable and only dismisses the login strategy's loading
 * indicator on the UI thread.
 */
package com.talderex.book.reader.helper

import com.talderex.book.reader.app.App

internal class LoginHelperShowConfirmCreateNewAccountDialogClosure : suspend (Throwable) -> Unit {

    override suspend fun invoke(e: Throwable) {
        App.get().runOnUiThread {
            LoginHelper.loginStrategy?.dismissLoading()
        }
    }
}
