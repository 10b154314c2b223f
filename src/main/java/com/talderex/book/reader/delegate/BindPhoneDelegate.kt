/*
 * Shows a DoubanAccountOperationFragment in BIND_PHONE mode as an activity, passing the post-bind
 * intent, request and URI configured through DelegateBuilder. Each performBindPhone overload turns
 * its source into a PageOpenHelper and funnels into startBindPhone. startBindPhone stores the
 * helper on the instance and then shows the fragment. A companion timestamp shared by every
 * instance limits launches to one per second.
 */
package com.talderex.book.reader.delegate

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.event.ArkRequestEvent
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.DoubanAccountOperationFragment

class BindPhoneDelegate() {
    private var intentToStartAfterBindPhone: Intent? = null
    private var pageOpenHelper: PageOpenHelper? = null
    private var requestToSendAfterLogin: ArkRequestEvent? = null
    private var uriToOpenAfterLogin: String? = null
    private var onPageShows: () -> Unit = {}

    companion object {
        /**
         * Kept in the companion, so the one-second throttle spans all delegate instances.
         */
        private var lastBindPhoneLaunchTime = 0L
        private var lastLoginLaunchTime = 0L

        @JvmStatic
        fun builder() = DelegateBuilder()
    }

    fun performBindPhone(fromView: View) {
        startBindPhone(PageOpenHelper.from(fromView))
    }

    fun performBindPhone(fromFragment: Fragment) {
        startBindPhone(PageOpenHelper.from(fromFragment))
    }

    fun performBindPhone(fromActivity: BaseActivity) {
        startBindPhone(PageOpenHelper.from(fromActivity))
    }

    /**
     * A null helper falls back to an app-level helper tagged "login_delegate".
     */
    fun performBindPhone(pageOpenHelper: PageOpenHelper?) {
        startBindPhone(pageOpenHelper ?: PageOpenHelper.fromApp("login_delegate"))
    }

    private fun startBindPhone(pageOpenHelper: PageOpenHelper) {
        // Example: a launch at 10000 ms means a call at 10800 ms (800 ≤ 1000) is ignored and one
        // at 11001 ms proceeds; ignored calls do not move the timestamp.
        if ((System.currentTimeMillis() - lastBindPhoneLaunchTime) > 1000) {
            this.pageOpenHelper = pageOpenHelper
            useTraditionalBindPhoneStrategy()
            lastBindPhoneLaunchTime = System.currentTimeMillis()
        }
    }

    private fun useTraditionalBindPhoneStrategy() {
        // The argument keys must match what the fragment reads; the bind-phone intent goes under
        // "intentToStartAfterLogin", and null values are passed as they are.
        DoubanAccountOperationFragment().withArguments(
            "action" to DoubanAccountOperationFragment.Action.BIND_PHONE,
            "intentToStartAfterLogin" to intentToStartAfterBindPhone,

            "requestToSendAfterLogin" to requestToSendAfterLogin,
            "uriToOpenAfterLogin" to uriToOpenAfterLogin
        ).showAsActivity(pageOpenHelper)
    }

    /**
     * The builder is the only way to set the post-bind intent, the request, the uri and onPageShows,
     * because those fields are private.
     */
    class DelegateBuilder {
        private var intentToStartAfterBindPhone: Intent? = null
        private var requestToSendAfterLogin: ArkRequestEvent? = null
        private var uriToOpenAfterLogin: String? = null
        private var onPageShows: () -> Unit = {}

        /**
         * Copies the builder's current values into a new delegate, so later setter calls do not
         * change delegates that were already built.
         */
        fun build(): BindPhoneDelegate {
            val delegate = BindPhoneDelegate()
            delegate.intentToStartAfterBindPhone = intentToStartAfterBindPhone
            delegate.requestToSendAfterLogin = requestToSendAfterLogin
            delegate.uriToOpenAfterLogin = uriToOpenAfterLogin
            delegate.onPageShows = onPageShows
            return delegate
        }


        /**
         * Stores its argument as the post-bind intent and returns the builder for chaining, like
         * the other setters.
         */
        fun intentToStartAfterBindPhone(intentToStartAfterLogin: Intent?): DelegateBuilder {
            this.intentToStartAfterBindPhone = intentToStartAfterLogin
            return this
        }

        fun requestToSendAfterLogin(requestToSendAfterLogin: ArkRequestEvent?): DelegateBuilder {
            this.requestToSendAfterLogin = requestToSendAfterLogin
            return this
        }

        fun uriToOpenAfterLogin(uriToOpenAfterLogin: String?): DelegateBuilder {
            this.uriToOpenAfterLogin = uriToOpenAfterLogin
            return this
        }

        fun onPageShows(onPageShows: () -> Unit): DelegateBuilder {
            this.onPageShows = onPageShows
            return this
        }
    }
}
