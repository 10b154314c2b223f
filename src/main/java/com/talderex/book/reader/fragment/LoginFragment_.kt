/*
 * Hosts the login screen and routes each way of signing in to the shared LoginHelper. startLogin
 * or the builder store the post-login targets as arguments under the companion keys. onCreate
 * copies them into protected fields. The helper is set up from those fields the first time a login
 * event needs it. Event-bus handlers, all on the main thread, pass session, Douban, token and
 * OpenID results to the helper, and a LOGIN_COMPLETED event closes the page. The LoginStrategy
 * overrides let the page show or hide a blocking loading dialog, show toasts and quit.
 */
package com.talderex.book.reader.fragment

import android.content.Intent
import android.os.Bundle
import com.talderex.book.reader.activity.DoubanLogin
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.delegate.LoginDelegate
import com.talderex.book.reader.event.ArkEvent
import com.talderex.book.reader.event.ArkRequestEvent
import com.talderex.book.reader.event.OpenIdAuthenticatedEvent
import com.talderex.book.reader.event.UserSessionUpdatedEvent
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.helper.LoginHelper
import com.talderex.book.reader.manager.ArkAccountManager
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.ToastUtils
import org.androidannotations.api.builder.FragmentBuilder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class LoginFragment_(contentLayoutId: Int) : BaseFragment(contentLayoutId), LoginDelegate.LoginStrategy {

    /**
     * Post-login targets; each keeps its default of null or false unless its key is present in the
     * arguments.
     */
    protected var intentToStartAfterLogin: Intent? = null
    protected var requestToSendAfterLogin: ArkRequestEvent? = null
    protected var uriToOpenAfterLogin: String? = null
    protected var forceBindPhone = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before mLoginHelper is first read, because the lazy block copies these
        // fields into the helper only once; an earlier read would hand it the defaults.
        injectFragmentArguments_()
    }

    private fun injectFragmentArguments_() {
        val args = arguments
        if (args != null) {
            // Presence is checked with the companion constants but values are read with literal
            // keys of the same text, so renaming a key in only one place would leave the field at
            // its default.
            if (args.containsKey(INTENT_TO_START_AFTER_LOGIN_ARG)) {
                intentToStartAfterLogin = args.getParcelable("intentToStartAfterLogin")
            }
            if (args.containsKey(REQUEST_TO_SEND_AFTER_LOGIN_ARG)) {
                requestToSendAfterLogin = args.getSerializable("requestToSendAfterLogin") as ArkRequestEvent?
            }
            if (args.containsKey(URI_TO_OPEN_AFTER_LOGIN_ARG)) {
                uriToOpenAfterLogin = args.getString("uriToOpenAfterLogin")
            }

            if (args.containsKey(FORCE_BIND_PHONE_ARG)) {
                forceBindPhone = args.getBoolean("forceBindPhone")
            }
        }
    }

    // The shared helper is set up with this fragment's arguments on first use
    protected val mLoginHelper: LoginHelper by lazy {
        LoginHelper.also {
            it.init(
                    PageOpenHelper.from(this),
                    intentToStartAfterLogin,
                    requestToSendAfterLogin,
                    uriToOpenAfterLogin,
                    this
            )
        }
    }

    /**
     * Opens a new login page as an activity through the application context, passes the post-login
     * targets as its arguments, and then reports that the page is showing.
     */
    override fun startLogin(
            pageOpenHelper: PageOpenHelper,
            intentToStartAfterLogin: Intent?,
            requestToSendAfterLogin: ArkRequestEvent?,
            uriToOpenAfterLogin: String?,
            forceBindPhone: Boolean,
            onLoginWithOtherStrategy: () -> Unit,
            onPageShows: () -> Unit
    ) {
        LoginFragment().withArguments(
                INTENT_TO_START_AFTER_LOGIN_ARG to intentToStartAfterLogin,
                REQUEST_TO_SEND_AFTER_LOGIN_ARG to requestToSendAfterLogin,
                URI_TO_OPEN_AFTER_LOGIN_ARG to uriToOpenAfterLogin,
                FORCE_BIND_PHONE_ARG to forceBindPhone
        ).showAsActivity(pageOpenHelper.useApplicationContext())
        onPageShows()
    }

    /**
     * With the default loginWithCAPTCHA of false this acts like the override above, but it also
     * passes the flag as an argument; when the flag is true it returns at once, so no page opens
     * and onPageShows is not called.
     */
    fun startLogin(
            pageOpenHelper: PageOpenHelper,
            intentToStartAfterLogin: Intent?,
            requestToSendAfterLogin: ArkRequestEvent?,
            uriToOpenAfterLogin: String?,
            forceBindPhone: Boolean,
            onPageShows: () -> Unit,
            loginWithCAPTCHA: Boolean = false
    ) {
        if (loginWithCAPTCHA) {
            return
        } else {
            LoginFragment().withArguments(
                    INTENT_TO_START_AFTER_LOGIN_ARG to intentToStartAfterLogin,
                    REQUEST_TO_SEND_AFTER_LOGIN_ARG to requestToSendAfterLogin,
                    URI_TO_OPEN_AFTER_LOGIN_ARG to uriToOpenAfterLogin,
                    FORCE_BIND_PHONE_ARG to forceBindPhone,
                    LOGIN_WITH_CAPTCHA to loginWithCAPTCHA
            ).showAsActivity(pageOpenHelper.useApplicationContext())
            onPageShows()
        }
    }

    override fun showLoading() {
        showBlockingLoadingDialog()
    }

    override fun dismissLoading() {
        dismissLoadingDialog()
    }

    override fun showToast(message: CharSequence) {
        ToastUtils.showToast(message)
    }

    override fun showToast(e: Throwable) {
        ToastUtils.showToast(e)
    }

    override fun quitLoginPage() {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: UserSessionUpdatedEvent) {
        // The name is saved only when it is non-empty, so an event without one leaves the stored
        // email as it was; the session goes to the helper either way.
        if (StringUtils.isNotEmpty(event.userName)) {
            Pref.ofApp().set("KEY_USER_EMAIL", event.userName)
        }
        mLoginHelper.loginWithSession(event.session, event.source)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun loginWithDouban(e: DoubanLogin) {
        // Only Douban results of type "phone" start a login; any other type is ignored here.
        if (e.type == "phone") {
            mLoginHelper.loginWithDoubanToken(e)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun loginWithToken(e: ArkAccountManager.Token) {
        // The interface's default handling runs first, and only then does the token go to the
        // helper.
        super<LoginDelegate.LoginStrategy>.loginWithToken(e)
        mLoginHelper.loginWithToken(e)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: ArkEvent) {
        when (event) {
            // Finishing here closes the page whichever login path succeeded; every other ArkEvent
            // is ignored.
            ArkEvent.LOGIN_COMPLETED -> finish()
            else -> { }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: OpenIdAuthenticatedEvent) {
        // The three OpenID values go to the helper as they arrive, with no checks made here.
        val openIdType = event.openIdType
        val openId = event.openId
        val openIdToken = event.openIdAccessToken
        mLoginHelper.loginWithOpenId(openIdType, openId, openIdToken)
    }
    companion object {
        /**
         * startLogin writes these keys and injectFragmentArguments_ reads them back, so both sides
         * depend on the same strings.
         */
        const val INTENT_TO_START_AFTER_LOGIN_ARG = "intentToStartAfterLogin"
        const val REQUEST_TO_SEND_AFTER_LOGIN_ARG = "requestToSendAfterLogin"
        const val URI_TO_OPEN_AFTER_LOGIN_ARG = "uriToOpenAfterLogin"
        const val FORCE_BIND_PHONE_ARG = "forceBindPhone"
        const val LOGIN_WITH_CAPTCHA = "loginWithCAPTCHA"

        @JvmStatic
        fun builder() = FragmentBuilder_()
    }

    /** Builds the login screen with the arguments given. */
    class FragmentBuilder_ : FragmentBuilder<FragmentBuilder_, LoginFragment>() {
        /**
         * The builder's collected arguments become the fragment's arguments, and onCreate later
         * copies them into the fields.
         */
        override fun build() = LoginFragment().also { it.arguments = args }
    }
}
