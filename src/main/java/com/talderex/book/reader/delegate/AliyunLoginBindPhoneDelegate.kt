/*
 * Runs login and phone binding through the one-tap phone auth page, falling back to the
 * traditional login or bind-phone screens when that page cannot be shown. startLogin stores the
 * caller's follow-up targets, registers this object on the event bus, and then starts either the
 * auth page or the fallback. Session, token, Douban and open-id events then arrive on the main
 * thread and are handed to the lazily built LoginHelper, and LOGIN_COMPLETED unregisters and
 * closes the page. startBindPhone instead starts verification and, once a token arrives, binds it
 * on a background thread before opening its follow-up intent and posting its request.
 */
package com.talderex.book.reader.delegate

import android.content.Intent
import android.widget.Toast
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.DoubanLogin
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.event.ArkEvent
import com.talderex.book.reader.event.ArkRequestEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.OpenIdAuthenticatedEvent
import com.talderex.book.reader.event.UserSessionUpdatedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.exception.PhoneAuthException
import com.talderex.book.reader.fragment.DoubanAccountOperationFragment
import com.talderex.book.reader.fragment.LoginFragment
import com.talderex.book.reader.helper.LoginHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.ArkAccountManager
import com.talderex.book.reader.network.exception.RestException
import com.talderex.book.reader.repo.doubanAccountRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.ExceptionUtils
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.ToastUtils
import com.talderex.frodo.baseproject.account.AliyunPhoneNumberAuthHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The constructor flag decides what happens when the one-tap page cannot be shown: true opens the
 * traditional screen, while false only unregisters (login) or shows a toast (bind phone).
 */
class AliyunLoginBindPhoneDelegate(
    val useTraditionalLoginStrategyOnPageShowFail: Boolean
) : LoginDelegate.LoginStrategy {
    /**
     * These fields are written by startLogin or startBindPhone. Bus handlers, callbacks and the
     * fallback screens read them later, so they hold the values from the most recent start call.
     */
    private var pageOpenHelper: PageOpenHelper? = null
    private var requestToSendAfterLogin: ArkRequestEvent? = null
    private var intentToStartAfterLogin: Intent? = null
    private var intentToStartAfterBindPhone: Intent? = null
    private var uriToOpenAfterLogin: String? = null
    private var forceBindPhone = false
    private var onPageShows: () -> Unit = {}

    /**
     * Built on first access, after which the value is LoginHelper itself with init already run.
     * The field values are captured at that moment, so a later startLogin does not re-init it.
     * pageOpenHelper!! throws if the first access comes before any start call has set
     * pageOpenHelper.
     */
    internal val mLoginHelper by lazy {
        LoginHelper.apply {
            init(pageOpenHelper!!, intentToStartAfterLogin, requestToSendAfterLogin, uriToOpenAfterLogin, this@AliyunLoginBindPhoneDelegate)
            setForceBindPhone(forceBindPhone)
        }
    }

    override fun startLogin(
        pageOpenHelper: PageOpenHelper,
        intentToStartAfterLogin: Intent?,
        requestToSendAfterLogin: ArkRequestEvent?,
        uriToOpenAfterLogin: String?,
        forceBindPhone: Boolean,
        onLoginWithOtherStrategy: () -> Unit,
        onPageShows: () -> Unit
    ) {
        // Registration comes first so that events from the auth page reach the subscribers below.
        // Every path that does not hand control to the auth page unregisters again.
        EventBusUtils.register(this)
        this.pageOpenHelper = pageOpenHelper
        this.intentToStartAfterLogin = intentToStartAfterLogin
        this.requestToSendAfterLogin = requestToSendAfterLogin
        this.forceBindPhone = forceBindPhone
        this.uriToOpenAfterLogin = uriToOpenAfterLogin
        this.onPageShows = onPageShows
        // The fallback here needs both the flag and a problem. If the environment check fails but
        // the flag is false, the code still goes on to try startForLogin.
        if ((pageOpenHelper.activity == null || !AliyunPhoneNumberAuthHelper.checkEnvAvailable()) && useTraditionalLoginStrategyOnPageShowFail) {
            // 一键登录不可用时使用传统登录
            useTraditionalLoginStrategy()
            // Closes any auth page left open, because LoginFragment is now handling the login.
            AliyunPhoneNumberAuthHelper.quitLoginPage()
            EventBusUtils.unregister(this)
            // onPageShows is still invoked because a login screen, the fallback one, has been
            // shown.
            onPageShows()
        } else {
            // A null activity is treated the same as startForLogin returning false. The fallback
            // applies only when useTraditionalLoginStrategyOnPageShowFail is true; otherwise
            // the delegate only unregisters from the bus.
            if (!(pageOpenHelper.activity?.let { safeActivity ->
                    AliyunPhoneNumberAuthHelper.startForLogin(safeActivity, AliyunLoginBindPhoneDelegateStartLoginStartedClosure1x1(onPageShows, this))
                } ?: false)) {
                EventBusUtils.unregister(this)
                if (useTraditionalLoginStrategyOnPageShowFail) {
                    useTraditionalLoginStrategy()
                    AliyunPhoneNumberAuthHelper.quitLoginPage()
                    onPageShows()
                }
            }
        }
    }

    fun startBindPhone(pageOpenHelper: PageOpenHelper, intentToStartAfterBindPhone: Intent?, requestToSendAfterLogin: ArkRequestEvent?, onPageShows: () -> Unit) {
        this.pageOpenHelper = pageOpenHelper
        this.intentToStartAfterBindPhone = intentToStartAfterBindPhone
        this.requestToSendAfterLogin = requestToSendAfterLogin
        this.onPageShows = onPageShows
        // Unlike startLogin, this never registers on the bus. The result comes only through the
        // callback below, and the auth page is started with the application context rather than an
        // activity.
        AliyunPhoneNumberAuthHelper.startForVerify(App.get(), object : AliyunPhoneNumberAuthHelper.PhoneNumberAuthCallback {
            override fun onPageShowSuccess() {
                Logger.d("onPageShowSuccess")
                onPageShows()
            }

            // With the flag set, a failed page opens the manual bind-phone screen. Otherwise the
            // user sees the helper's message, or a default network-error text when the message is
            // null.
            override fun onPageShowFail(msg: String?, code: String?) {
                if (useTraditionalLoginStrategyOnPageShowFail) {
                    useTraditionalBindPhoneStrategy()
                } else {
                    showToast(PhoneAuthException(msg ?: "网络错误，请稍后重试"))
                }
            }

            override fun onUserCancel() {
                Logger.d("onUserCancel")
            }

            // Loading is dismissed before the toast so the spinner does not stay over the auth
            // page.
            override fun onError(msg: String?, code: String?) {
                Logger.ec("onError $msg,code $code")
                dismissLoading()
                showToast(PhoneAuthException(msg ?: "网络错误，请稍后重试"))
            }

            override fun onLoginWithPassword() {
            }

            override fun onTry() {
            }

            // Choosing a different number goes to the manual bind screen rather than staying in
            // one-tap verification.
            override fun onSwitchPhoneNumber() {
                Logger.d("onOtherLogin")
                useTraditionalBindPhoneStrategy()
            }

            // The follow-ups run only after a successful bind. The intent is opened through an
            // app-level helper because the auth page is being closed.
            override fun onGotToken(token: String?) {
                Logger.d("onGotToken")
                bindPhoneWithPhoneToken(token) {
                    quitLoginPage()
                    intentToStartAfterBindPhone?.let {
                        PageOpenHelper.fromApp("login_helper").open(it)
                    }
                    // Posts the request captured from startBindPhone's parameter, which is the
                    // same value stored in the field.
                    requestToSendAfterLogin?.let { EventBusUtils.post(requestToSendAfterLogin) }
                }
            }

        })
    }

    /**
     * Runs the bind off the main thread. A null result from verifyPhoneToken throws RestException,
     * which the first lambda turns into a dismissed spinner and a readable toast. On success the
     * current user is refetched before onFinish is queued on the UI thread, and the analytics
     * event is sent afterwards from the background thread.
     */
    fun bindPhoneWithPhoneToken(token: String?, onFinish: () -> Unit) {
        doAsync({
            App.get().runOnUiThread {
                dismissLoading()
                Toast.makeText(App.get(), ExceptionUtils.getHumanReadableMessage(it), Toast.LENGTH_SHORT).show()
            }
        }) {
            doubanAccountRepo.verifyPhoneToken(token)?.let {
                userRepo.getCurrentUserFromServer()
                uiThread {
                    onFinish()
                }
                Analysis.sendEventWithExtra("account_manage", "bind_success", JsonUtils.toJsonObj(hashMapOf("type" to "phone", "source" to "phone_auth")))
            } ?: let {
                throw RestException()
            }
        }
    }

    /**
     * Each UI helper below posts to the main thread, so it can be called from background work or
     * from auth callbacks on any thread.
     */
    override fun showLoading() {
        App.get().runOnUiThread {
            AliyunPhoneNumberAuthHelper.showLoadingDialog()
        }
    }

    override fun dismissLoading() {
        App.get().runOnUiThread {
            AliyunPhoneNumberAuthHelper.hideLoginLoading()
        }
    }

    override fun showToast(message: CharSequence) {
        App.get().runOnUiThread {
            Toast.makeText(App.get(), message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showToast(e: Throwable) {
        App.get().runOnUiThread {
            Toast.makeText(App.get(), ExceptionUtils.getHumanReadableMessage(e, R.string.general_load_failed), Toast.LENGTH_SHORT).show()
        }
    }

    override fun quitLoginPage() {
        App.get().runOnUiThread {
            AliyunPhoneNumberAuthHelper.quitLoginPage()
        }
    }

    /**
     * Passes the stored follow-up targets so that LoginFragment finishes with the same intent,
     * request, URI and bind-phone rule as the one-tap flow would.
     */
    internal fun useTraditionalLoginStrategy(loginWithCAPTCHA: Boolean = false) {
        LoginFragment().withArguments(
            "intentToStartAfterLogin" to intentToStartAfterLogin,
            "requestToSendAfterLogin" to requestToSendAfterLogin,
            "uriToOpenAfterLogin" to uriToOpenAfterLogin,
            "forceBindPhone" to forceBindPhone,
            "loginWithCAPTCHA" to loginWithCAPTCHA,
        ).showAsActivity(PageOpenHelper.fromApp("login"))
    }

    /**
     * The bind-phone intent goes under the "intentToStartAfterLogin" key, and the screen opens
     * through the stored pageOpenHelper.
     */
    private fun useTraditionalBindPhoneStrategy() {
        DoubanAccountOperationFragment().withArguments(
            "action" to DoubanAccountOperationFragment.Action.BIND_PHONE,
            "intentToStartAfterLogin" to intentToStartAfterBindPhone,
        ).showAsActivity(pageOpenHelper)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: UserSessionUpdatedEvent) {
        // The user name is saved only when it is non-empty, so an event without one keeps the
        // previously stored value.
        if (StringUtils.isNotEmpty(event.userName)) {
            Pref.ofApp().set("KEY_USER_EMAIL", event.userName)
        }

        mLoginHelper.loginWithSession(event.session, event.source)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun loginWithDouban(e: DoubanLogin) {
        // Only Douban events of type "auth" are handled; any other type is ignored.
        if (e.type == "auth") {
            onPageShows()
            mLoginHelper.loginWithDoubanToken(e)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun loginWithToken(e: ArkAccountManager.Token) {
        mLoginHelper.loginWithToken(e);
    }

    /**
     * Cleared by a Transfer event to suppress the success toast. Nothing here sets it back to true
     * once it is false, since the assignment on completion runs only when it is already true.
     */
    private var showToast = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ArkAccountManager.Transfer) {
        showToast = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: ArkEvent) {
        // Unregistering first stops any further events for this attempt. Loading is hidden
        // directly because this handler already runs on the main thread, and the success toast is
        // shown only for normal users.
        if (event == ArkEvent.LOGIN_COMPLETED) {
            EventBusUtils.unregister(this)
            AliyunPhoneNumberAuthHelper.hideLoginLoading()
            quitLoginPage()
            if (userRepo.isNormalUser() && showToast) {
                showToast = true
                ToastUtils.showToast(Res.getString(R.string.login_success), true, 1500)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: OpenIdAuthenticatedEvent) {
        // The open-id values from the event are passed straight through to LoginHelper.
        mLoginHelper.loginWithOpenId(event.openIdType, event.openId, event.openIdAccessToken)
    }
}
