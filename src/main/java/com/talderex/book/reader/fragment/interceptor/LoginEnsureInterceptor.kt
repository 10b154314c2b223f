/*
 * Asks anonymous users to log in before an action. It shows a dialog whose message names the
 * action, and the login button starts login carrying the intent, while cancel does nothing.
 * Signed-in users have the intent opened directly.
 */
package com.talderex.book.reader.fragment.interceptor

import android.content.Intent
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.delegate.LoginDelegate
import com.talderex.book.reader.extension.nop
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.Res

class LoginEnsureInterceptor(val actionName: String) : Interceptor {
    /**
     * The string resource is resolved to the action name once, at construction time.
     */
    constructor(actionNameStrResId: Int) : this(str(actionNameStrResId))

    override fun performShowAsActivity(pageOpenHelper: PageOpenHelper?, intent: Intent?) {
        if (userRepo.isAnonymousUser) {
            // The action name is formatted into the suggestion message, and the dialog is built
            // and shown in one chain.
            AlertDialogFragment.Builder()
                    .setMessage(Res.getString(R.string.dialog_message_login_suggested, actionName))
                    .setPositiveButton(R.string.dialog_button_login, { _, _ ->
                        LoginDelegate.builder()
                                .intentToStartAfterLogin(intent)
                                .build()
                                .performLogin(pageOpenHelper)
                    })
                    .setNegativeButton(R.string.dialog_button_cancel, { _, _ ->
                        nop
                    })
                    .create()
                    .show()

        } else {
            // With a null helper nothing is opened.
            pageOpenHelper?.open(intent)
        }
    }
}
