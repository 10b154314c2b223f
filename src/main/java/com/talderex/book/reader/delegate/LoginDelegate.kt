/*
 * Starts a login flow from a fragment, activity, view, view holder or page helper, and carries
 * along what should happen once login succeeds: an Intent to start, an ArkRequestEvent to send, a
 * URI to open, and whether phone binding is forced. Instances are configured through
 * DelegateBuilder. performLogin turns its source into a PageOpenHelper, and startLogin picks a
 * strategy from the device type and the tencentInit flag. The chosen strategy gets the stored
 * after-login targets and the onPageShows callback, and the QR code and anonymous strategies can
 * fall back to the LoginFragment flow. A companion-level timestamp drops launches repeated within
 * a second, across all instances.
 */
package com.talderex.book.reader.delegate

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.activity.DoubanLogin
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.event.ArkEvent
import com.talderex.book.reader.event.ArkRequestEvent
import com.talderex.book.reader.event.OpenIdAuthenticatedEvent
import com.talderex.book.reader.event.UserSessionUpdatedEvent
import com.talderex.book.reader.fragment.LoginFragment
import com.talderex.book.reader.fragment.QrCodeLoginFragment
import com.talderex.book.reader.manager.ArkAccountManager

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 更大范围的 LoginHelper
 *
 * 在登录后执行 `Intent`、`ArkRequest` 和 URL
 */
class LoginDelegate {
    /**
     * These after-login targets are copied in by DelegateBuilder.build and passed unchanged to
     * whichever strategy runs.
     */
    private var intentToStartAfterLogin: Intent? = null
    private var requestToSendAfterLogin: ArkRequestEvent? = null
    private var uriToOpenAfterLogin: String? = null
    private var forceBindPhone: Boolean = false
    private var onPageShows: () -> Unit = { }
    /**
     * Set by startLogin or enterReadonlyMode before any strategy runs; the QR code, traditional
     * and anonymous strategies dereference it with !!, so they depend on that order.
     */
    private var pageOpenHelper: PageOpenHelper? = null

    fun performLogin(fromFragment: Fragment?) {
        startLogin(PageOpenHelper.from(fromFragment))
    }

    fun performLogin(fromActivity: BaseActivity?) {
        startLogin(PageOpenHelper.from(fromActivity as Activity?))
    }

    fun performLogin(fromView: View?) {
        startLogin(PageOpenHelper.from(fromView))
    }

    fun performLogin(fromViewHolder: RecyclerView.ViewHolder) {
        startLogin(PageOpenHelper.from(fromViewHolder.itemView))
    }

    fun performLogin(helper: PageOpenHelper?) {
        if (helper != null) {
            startLogin(helper)
        } else {
            // Without a helper it uses an application-level helper tagged "login_delegate"; the !!
            // throws if fromApp returns null.
            startLogin(PageOpenHelper.fromApp("login_delegate")!!)
        }
    }

    /**
     * This skips the one-second check but still updates lastLaunchTime, so a performLogin within a
     * second afterwards is dropped.
     */
    fun enterReadonlyMode(pageOpenHelper: PageOpenHelper) {
        this.pageOpenHelper = pageOpenHelper

        useAnonymousLoginStrategy()
        lastLaunchTime = System.currentTimeMillis()
    }

    private fun startLogin(pageOpenHelper: PageOpenHelper) {
        // For example, with a last launch at 10000 ms, a call at 10800 gives 800 and returns; a
        // call at 11001 gives 1001 and proceeds.
        val elapsedTime = System.currentTimeMillis() - lastLaunchTime
        // 过滤掉短时间内的重复点击时间
        if (elapsedTime <= 1000) {
            return
        }

        // Stored only after the check passes, so a dropped call leaves the earlier helper in
        // place.
        this.pageOpenHelper = pageOpenHelper

        // Branch order matters: e-ink and automotive devices get QR code login even when
        // tencentInit is true.
        when {
            App.get().isEInkManufactur || App.get().isAutomotiveDevice -> {
                useQrCodeLoginStrategy()
            }

            tencentInit -> {
                useAliyunLoginStrategy()
            }

            else -> {
                useTraditionalLoginStrategy()
            }
        }

        lastLaunchTime = System.currentTimeMillis()
    }

    private fun useAliyunLoginStrategy() {
        pageOpenHelper?.apply {
            // Its fallback callback does nothing, so this path never switches to another strategy.
            AliyunLoginBindPhoneDelegate(true).startLogin(
                this,
                intentToStartAfterLogin,
                requestToSendAfterLogin,
                uriToOpenAfterLogin,
                forceBindPhone,
                onLoginWithOtherStrategy = {
                    // do nothing
                },
                onPageShows = onPageShows
            )
        }
    }

    private fun useQrCodeLoginStrategy() {
        // The QR code flow is started with the application-context form of the helper.
        QrCodeLoginFragment().startLogin(
            pageOpenHelper!!.useApplicationContext(),
            intentToStartAfterLogin,
            requestToSendAfterLogin,
            uriToOpenAfterLogin,
            forceBindPhone,
            onLoginWithOtherStrategy = {
                useTraditionalLoginStrategy()
            },
            onPageShows = onPageShows
        )
    }

    /**
     * Every call inside this class uses the default, so loginWithCAPTCHA is always false from
     * here.
     */
    private fun useTraditionalLoginStrategy(loginWithPassword: Boolean = false) {
        LoginFragment().startLogin(
            pageOpenHelper!!,
            intentToStartAfterLogin,
            requestToSendAfterLogin,
            uriToOpenAfterLogin,
            forceBindPhone,
            onPageShows = onPageShows,
            loginWithCAPTCHA = loginWithPassword
        )
    }

    private fun useAnonymousLoginStrategy() {
        AnonymousLoginDelegate().startLogin(
            pageOpenHelper!!,
            intentToStartAfterLogin,
            requestToSendAfterLogin,
            uriToOpenAfterLogin,
            forceBindPhone,
            onLoginWithOtherStrategy = {
                useTraditionalLoginStrategy()
            },
            onPageShows = onPageShows
        )
    }

    companion object {
        /**
         * When true, and the device is neither e-ink nor automotive, startLogin uses the Aliyun
         * strategy.
         */
        var tencentInit = false
        /**
         * Kept in the companion, so the one-second check is shared by every LoginDelegate
         * instance, not tracked per delegate.
         */
        private var lastLaunchTime = 0L

        @JvmStatic
        fun builder(): DelegateBuilder {
            return DelegateBuilder()
        }
    }

    /**
     * Each setter returns the builder for chaining. build copies the current values into a new
     * LoginDelegate, so repeated builds give separate delegates with equal settings.
     */
    class DelegateBuilder {
        private var intentToStartAfterLogin: Intent? = null
        private var requestToSendAfterLogin: ArkRequestEvent? = null
        private var uriToOpenAfterLogin: String? = null
        private var forceBindPhone: Boolean = false
        private var onPageShows: () -> Unit = { }

        fun build(): LoginDelegate {
            return LoginDelegate().also {
                it.intentToStartAfterLogin = intentToStartAfterLogin
                it.requestToSendAfterLogin = requestToSendAfterLogin
                it.uriToOpenAfterLogin = uriToOpenAfterLogin
                it.forceBindPhone = forceBindPhone
                it.onPageShows = onPageShows
            }
        }

        fun intentToStartAfterLogin(intentToStartAfterLogin: Intent?) =
            apply { this.intentToStartAfterLogin = intentToStartAfterLogin }

        fun requestToSendAfterLogin(requestToSendAfterLogin: ArkRequestEvent?) =
            apply { this.requestToSendAfterLogin = requestToSendAfterLogin }

        fun uriToOpenAfterLogin(uriToOpenAfterLogin: String?) =
            apply { this.uriToOpenAfterLogin = uriToOpenAfterLogin }

        fun forceBindPhone(forceBindPhone: Boolean) =
            apply { this.forceBindPhone = forceBindPhone }

        fun onPageShows(onPageShows: () -> Unit) =
            apply { this.onPageShows = onPageShows }
    }

    /**
     * This is the contract each login flow implements: start the flow, react to EventBus events on
     * the main thread, and control toasts, loading and closing the page. The DoubanLogin and Token
     * handlers have empty default bodies, and the other handlers must be implemented.
     */
    interface LoginStrategy {
        /**
         * The fallback callback defaults to a no-op for strategies that have no alternative flow.
         */
        fun startLogin(
            pageOpenHelper: PageOpenHelper,
            intentToStartAfterLogin: Intent?,
            requestToSendAfterLogin: ArkRequestEvent?,
            uriToOpenAfterLogin: String?,
            forceBindPhone: Boolean,
            onLoginWithOtherStrategy: () -> Unit = {},
            onPageShows: () -> Unit
        )

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEventMainThread(event: OpenIdAuthenticatedEvent)

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun loginWithDouban(e: DoubanLogin) {
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEventMainThread(event: ArkEvent)

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun loginWithToken(e: ArkAccountManager.Token) {
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEventMainThread(event: UserSessionUpdatedEvent)

        fun showToast(message: CharSequence)

        fun showToast(e: Throwable)

        fun quitLoginPage()

        fun showLoading()

        fun dismissLoading()
    }
}
