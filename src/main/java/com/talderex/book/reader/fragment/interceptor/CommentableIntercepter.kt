/*
 * Opens an intent only after three gates: anonymous users are sent to login, signed-in users
 * without a bound phone are sent to phone binding when forceBindPhone is set, and everyone else
 * waits for a background lookup of whether the work allows comments. Both the login and
 * phone-binding flows receive the same intent. A loading indicator is shown first on any activity
 * implementing LoadingShowable and is dismissed on every branch, including the failure callback of
 * doAsync.
 */
package com.talderex.book.reader.fragment.interceptor

import android.content.Intent
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.LoadingShowable
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.delegate.BindPhoneDelegate
import com.talderex.book.reader.delegate.LoginDelegate
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.UserManager
import com.talderex.book.reader.manager.WorkCommentableManager
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.ToastUtils

class CommentableIntercepter(
        val forceBindPhone: Boolean = false,
        val workId: Int
) : Interceptor {
    override fun performShowAsActivity(pageOpenHelper: PageOpenHelper?, intent: Intent?) {
        // The loading indicator is shown before any check, so it covers the async permission
        // lookup; it is skipped when the helper is null or its activity is not LoadingShowable.
        if (pageOpenHelper != null && pageOpenHelper.activity is LoadingShowable) {
            (pageOpenHelper.activity as LoadingShowable).showLoadingImmediately(true)
        }

        // The original intent is handed to the login flow, and forceBindPhone is passed along so
        // login can also require a phone.
        if (UserManager.isAnonymousUser()) {
            LoginDelegate.builder()
                    .intentToStartAfterLogin(intent)
                    .forceBindPhone(forceBindPhone)
                    .build()
                    .performLogin(pageOpenHelper)

            if (pageOpenHelper != null && pageOpenHelper.activity is LoadingShowable) {
                (pageOpenHelper.activity as LoadingShowable).dismissLoadingDialog()
            }

        }

        else if (forceBindPhone && !userRepo.userInfo.hasPhoneNumBind()) {
            // Only signed-in users get here; with forceBindPhone false this check is skipped and
            // the comment permission lookup runs directly.
            BindPhoneDelegate.builder()
                    .intentToStartAfterBindPhone(intent)
                    .build()
                    .performBindPhone(pageOpenHelper)

            if (pageOpenHelper != null && pageOpenHelper.activity is LoadingShowable) {
                (pageOpenHelper.activity as LoadingShowable).dismissLoadingDialog()
            }

        }

        else {
            // On failure, just hide the loading dialog
            doAsync({
                // In this path nothing is opened and no toast is shown.
                if (pageOpenHelper != null && pageOpenHelper.activity is LoadingShowable) {
                    (pageOpenHelper.activity as LoadingShowable).dismissLoadingDialog()
                }

            }) {
                // The permission lookup runs inside the background block of doAsync, so the
                // network or disk work stays off the main thread.
                val worksCommentable =
                        WorkCommentableManager.getWorksCommentable(workId)

                // The dialog, open and toast calls touch UI, so they run back on the main thread.
                uiThread {
                    if (worksCommentable.is_allowed_to_comment) {
                        if (pageOpenHelper != null && pageOpenHelper.activity is LoadingShowable) {
                            (pageOpenHelper.activity as LoadingShowable).dismissLoadingDialog()
                        }


                        // With a null helper the intent is silently dropped.
                        pageOpenHelper?.open(intent)

                    }
                    else {
                        if (pageOpenHelper != null && pageOpenHelper.activity is LoadingShowable) {
                            (pageOpenHelper.activity as LoadingShowable).dismissLoadingDialog()
                        }

                        // When comments are not allowed the user gets this toast instead of the
                        // page.
                        ToastUtils.showToast(R.string.can_not_comment)
                    }
                }
            }
        }
    }
}
