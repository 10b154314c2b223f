package com.talderex.book.reader.helper

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.talderex.book.reader.activity.DoubanLogin
import com.talderex.book.reader.activity.OAuthWebActivity
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.Host
import com.talderex.book.reader.delegate.BindPhoneDelegate
import com.talderex.book.reader.delegate.LoginDelegate
import com.talderex.book.reader.entity.Session
import com.talderex.book.reader.event.ArkEvent
import com.talderex.book.reader.event.ArkRequestEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.LoggedInEvent
import com.talderex.book.reader.manager.ArkAccountManager
import com.talderex.book.reader.manager.SessionManager
import com.talderex.book.reader.manager.UserManager
import com.talderex.book.reader.network.client.RestClient
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.doAsync

/**
 * Signs the user in, whichever way the login page chose (password, a third party, a phone, a QR
 * code, this device), and then does what the page was opened for. One login runs at a time: the
 * page that starts it hands over its targets and itself (the strategy that shows loading and
 * errors) through [init].
 */
object LoginHelper {
    var loginStrategy: LoginDelegate.LoginStrategy? = null
    var openHelper: PageOpenHelper? = null
    private var intentToStartAfterLogin: Intent? = null
    private var requestToSendAfterLogin: ArkRequestEvent? = null
    private var uriToOpenAfterLogin: String? = null
    private var forceBindPhone = false

    val mUserManager: UserManager
        get() = UserManager
    val mSessionManager: SessionManager
        get() = SessionManager

    private const val OAUTH_REDIRECT_URI = "http://books.example"

    fun init(
        pageOpenHelper: PageOpenHelper?,
        intentToStartAfterLogin: Intent?,
        requestToSendAfterLogin: ArkRequestEvent?,
        uriToOpenAfterLogin: String?,
        loginStrategy: LoginDelegate.LoginStrategy?
    ) {
        this.openHelper = pageOpenHelper
        this.intentToStartAfterLogin = intentToStartAfterLogin
        this.requestToSendAfterLogin = requestToSendAfterLogin
        this.uriToOpenAfterLogin = uriToOpenAfterLogin
        this.loginStrategy = loginStrategy
        this.forceBindPhone = false
    }

    /** After login, a user without a bound phone is sent to bind one first. */
    fun setForceBindPhone(forceBindPhone: Boolean) {
        this.forceBindPhone = forceBindPhone
    }

    private fun runClosures(onError: suspend (Throwable) -> Unit, task: suspend (AnkoAsyncContext<LoginHelper>) -> Unit) {
        doAsync(onError) { task(this) }
    }

    /**
     * Signs in with [sessionRetriever] off the main thread, then finishes in postLogin (asking
     * first whether to move the data of the anonymous user it replaces); failures are shown.
     */
    fun performLogin(sessionRetriever: SessionManager.SessionRetriever?) {
        loginStrategy?.showLoading()
        runClosures(LoginHelperPerformLoginClosure(sessionRetriever), LoginHelperPerformLoginClosure2(sessionRetriever))
    }

    fun loginWithPassword(userName: String, password: String) {
        performLogin(SessionManager.PasswordSessionRetriever(userName, password))
    }

    fun loginWithOpenId(openIdType: Int, openId: String, openIdAccessToken: String) {
        performLogin(SessionManager.OpenIdSessionRetriever(openIdType, openId, openIdAccessToken))
    }

    /** The app's account service signed the user in and handed over its token. */
    fun loginWithToken(token: ArkAccountManager.Token?) {
        val arkToken = token?.access_token
        if (arkToken.isNullOrEmpty()) {
            loginStrategy?.dismissLoading()
            return
        }
        performLogin(SessionManager.ArkSessionRetriever(arkToken))
    }

    /** A session obtained elsewhere (a QR code, a phone sign-in), [source] naming how. */
    fun loginWithSession(session: Session, source: String?) {
        performLogin(SessionManager.DirectSessionRetriever(session))
    }

    /** The partner account signed the user in; its token opens a session like a third party's. */
    fun loginWithDoubanToken(login: DoubanLogin) {
        val token = login.access_token
        val userId = login.douban_user_id
        if (token.isNullOrEmpty() || userId.isNullOrEmpty()) {
            loginStrategy?.dismissLoading()
            return
        }
        performLogin(SessionManager.OpenIdSessionRetriever(DOUBAN_OPEN_ID_TYPE, userId, token))
    }

    private const val DOUBAN_OPEN_ID_TYPE = 100

    /**
     * Signs this device in without an account (an anonymous user); [onError] hears a failure, else
     * it is shown by the login page.
     */
    fun loginWithDevice(onError: ((Throwable) -> Unit)? = null) {
        loginStrategy?.showLoading()
        doAsync({ e ->
            App.get().runOnUiThread {
                loginStrategy?.dismissLoading()
                if (onError != null) onError(e) else loginStrategy?.showToast(e)
            }
        }) {
            SessionManager.login(DeviceSessionRetriever())
            App.get().runOnUiThread { postLogin() }
        }
    }

    private class DeviceSessionRetriever : SessionManager.SessionRetriever("device") {
        override fun retrieve(): Session = RestClient("auth/token", Session::class.java).post(
            RequestParam.json().append("grant_type", "device").append("device_id", Utils.getDeviceUDID())
        )
    }

    /** A phone number the operator vouched for ([token]); a number without an account may register. */
    fun loginWithPhoneToken(token: String?, onOtherLogin: () -> Unit) {
        if (token.isNullOrEmpty()) {
            onOtherLogin()
            return
        }
        loginStrategy?.showLoading()
        runClosures(LoginHelperLoginWithPhoneTokenClosure(), LoginHelperLoginWithPhoneTokenClosure2(token, onOtherLogin))
    }

    /**
     * The operator's token for the phone number, traded with the account service for its login
     * token (posted for the login page); runs on the calling thread, which must not be the main one.
     */
    fun loginWithPhoneNumberAuthToken(token: String) {
        val info = ArkAccountManager.phoneVerifyToken(token)
        val authCode = info?.auth_code
        if (authCode.isNullOrEmpty()) throw IllegalStateException("phone token not accepted")
        EventBusUtils.post(ArkAccountManager.getToken(authCode))
    }

    /** Checks the SMS [code] sent to the phone; a known number signs in, another moves its account. */
    fun verifyPhoneLoginCode(areaCode: String, phoneNum: String, code: String, onSuccess: () -> Unit, onError: () -> Unit) {
        loginStrategy?.showLoading()
        runClosures(LoginHelperVerifyPhoneLoginCodeClosure(onError), LoginHelperVerifyPhoneLoginCodeClosure2(areaCode, phoneNum, code, onSuccess))
    }

    /**
     * A phone number without an account is about to register one: where this phone signed in an
     * account without a phone before, the user is asked first.
     */
    fun showConfirmCreateNewAccountDialog(phoneNum: String, source: String, onConfirm: () -> Unit, onOtherLogin: () -> Unit) {
        loginStrategy?.showLoading()
        runClosures(
            LoginHelperShowConfirmCreateNewAccountDialogClosure(),
            LoginHelperShowConfirmCreateNewAccountDialogClosure2(phoneNum, onConfirm, source, onOtherLogin)
        )
    }

    fun trackLoginConfirmDialogEvent(source: String, action: String) {
        Analysis.sendEvent("login_confirm_dialog", action, "source", source)
    }

    /** Opens the partner's sign-in page; its answer comes back as a DoubanLogin of [type]. */
    fun startDoubanLogin(type: String?) {
        val url = Uri.Builder().scheme("https").authority(Host.getDoubanDebugHost()).appendPath("service").appendPath("auth")
            .appendQueryParameter("redirect_uri", OAUTH_REDIRECT_URI)
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("state", type)
            .build().toString()
        OAuthWebActivity.startActivity(App.get(), url)
    }

    /**
     * The anonymous user's data (shelf, progress, notes) can move to the account just signed in;
     * the user is asked, and postLogin runs either way.
     */
    fun confirmMigrate(lastAccessToken: String) {
        val context = openHelper?.activity
        if (context == null) {
            postLogin()
            return
        }
        AlertDialog.Builder(context)
            .setMessage("是否将未登录时的书架、阅读进度和笔记合并到当前帐号？")
            .setPositiveButton("合并") { _, _ ->
                runClosures({ App.get().runOnUiThread { postLogin() } }, LoginHelperMigrateLastUserDataAndRedirectClosure(lastAccessToken))
            }
            .setNegativeButton("不合并") { _, _ ->
                mUserManager.clearLastUserData()
                postLogin()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * The login is done: the page closes and what it was opened for happens (binding a phone
     * first when asked and none is bound).
     */
    fun postLogin() {
        loginStrategy?.dismissLoading()
        EventBusUtils.post(LoggedInEvent())
        EventBusUtils.post(ArkEvent.LOGIN_COMPLETED)
        val helper = openHelper ?: PageOpenHelper.fromApp("login_helper")
        if (forceBindPhone && mUserManager.isNormalUser() && !mUserManager.getUserInfo().hasPhoneNumBind()) {
            BindPhoneDelegate.builder()
                .intentToStartAfterBindPhone(intentToStartAfterLogin)
                .requestToSendAfterLogin(requestToSendAfterLogin)
                .uriToOpenAfterLogin(uriToOpenAfterLogin)
                .build()
                .performBindPhone(helper)
        } else {
            intentToStartAfterLogin?.let { helper.open(it) }
            requestToSendAfterLogin?.let { EventBusUtils.post(it) }
            uriToOpenAfterLogin?.let { helper.open(it) }
        }
        loginStrategy?.quitLoginPage()
        doAsync(task = LoginHelperPostLoginClosure3())
        loginStrategy = null
        openHelper = null
    }
}
