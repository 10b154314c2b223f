/*
 * After login, opens the teenager list screen on the UI thread with source "login_helper", but
 * only when a teenager mode state exists and is enabled.
 */
package com.talderex.book.reader.helper

import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.TeenagerListFragment
import com.talderex.book.reader.repo.TeenagerModeRepo

internal class LoginHelperPostLoginClosure3 : suspend (AnkoAsyncContext<LoginHelper>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<LoginHelper>) {
        if (TeenagerModeRepo.state?.isEnabled == true) {
            context.uiThread {
                TeenagerListFragment().showAsActivity(PageOpenHelper.fromApp("login_helper"))
            }
        }
    }
}
