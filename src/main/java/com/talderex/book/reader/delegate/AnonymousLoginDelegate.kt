/*
 * Runs a device-based login as a LoginStrategy. startLogin registers this object on the event bus,
 * stores the page-shown callback and passes the page, follow-up intent, request and URI to
 * LoginHelper, with itself as the strategy. Loading and toast calls go to the activity, if it is a
 * LoadingShowable, and to ToastUtils. Token events go back to the helper. A LOGIN_COMPLETED
 * ArkEvent fires the stored callback and unregisters.
 */
package com.talderex.book.reader.delegate

import android.content.Intent
import com.talderex.book.reader.activity.LoadingShowable
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.event.ArkEvent
import com.talderex.book.reader.event.ArkRequestEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.OpenIdAuthenticatedEvent
import com.talderex.book.reader.event.UserSessionUpdatedEvent
import com.talderex.book.reader.helper.LoginHelper
import com.talderex.book.reader.manager.ArkAccountManager
import com.talderex.book.reader.util.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AnonymousLoginDelegate : LoginDelegate.LoginStrategy {
    private var loadingShowable: LoadingShowable? = null
    private var mLoginHelper: LoginHelper? = null
    /**
     * Holds onPageShows from startLogin and starts as a no-op, so it never needs a null check.
     */
    private var call: () -> Unit = {}

    override fun startLogin(
        pageOpenHelper: PageOpenHelper,
        intentToStartAfterLogin: Intent?,
        requestToSendAfterLogin: ArkRequestEvent?,
        uriToOpenAfterLogin: String?,
        forceBindPhone: Boolean,
        onLoginWithOtherStrategy: () -> Unit,
        onPageShows: () -> Unit
    ) {
        // Registering comes first so that token and ArkEvent events raised by the login below
        // reach this object; the only unregister is on LOGIN_COMPLETED.
        EventBusUtils.register(this)
        call = onPageShows
        // Stays null when the activity is not a LoadingShowable, which makes showLoading and
        // dismissLoading do nothing.
        loadingShowable = pageOpenHelper.activity as? LoadingShowable
        // apply returns LoginHelper itself, so mLoginHelper is the same helper just initialised
        // with this delegate.
        mLoginHelper = LoginHelper.apply {
            init(
                pageOpenHelper,
                intentToStartAfterLogin,
                requestToSendAfterLogin,
                uriToOpenAfterLogin,
                this@AnonymousLoginDelegate
            )
        }
        // The lambda posts onLoginWithOtherStrategy to the UI thread through App instead of
        // calling it directly.
        mLoginHelper?.loginWithDevice() {
            App.get().runOnUiThread(onLoginWithOtherStrategy)
        }
    }

    override fun showLoading() {
        loadingShowable?.showLoadingImmediately(true)
    }

    override fun dismissLoading() {
        loadingShowable?.dismissLoadingDialog()
    }

    override fun showToast(message: CharSequence) {
        ToastUtils.showToast(message)
    }

    override fun showToast(e: Throwable) {
        ToastUtils.showToast(e)
    }

    override fun quitLoginPage() {
        // Not need
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun loginWithToken(e: ArkAccountManager.Token) {
        super.loginWithToken(e)
        mLoginHelper?.loginWithToken(e)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: OpenIdAuthenticatedEvent) {
        // Not need
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: UserSessionUpdatedEvent) {
        // Not need
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: ArkEvent) {
        if (ArkEvent.LOGIN_COMPLETED == event) {
            call()
            EventBusUtils.unregister(this)
        }
    }

}
