/*
 * Drives the SDK's phone-number auth page for two flows, login and verify, that share one lazily
 * built SDK helper. A start call records the action tag and the callback, replaces the registered
 * custom layout and asks for the token. SDK results arrive at mTokenResultListener and go to
 * whichever callback the latest start stored. privacyChecked is fed by the SDK's checkbox clicks
 * and read by the layout closures through checkPrivacyChecked; those closures also reach
 * mLoadingView and trackClickEvent. accelerateLoginPage is a separate pre-step, and hasAccelerate
 * reports its outcome.
 */
package com.talderex.book.reader.helper.phonenum

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.ResultCode
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.view.LoadingView
import com.talderex.frodo.baseproject.account.AliyunPhoneNumberAuthHelper
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * One-tap login through Aliyun's phone-number auth: pre-login warms the auth page, the page shows
 * the app's own layout bound by [AliyunPhoneNumberAuthImplInitViewClosure] (login) or
 * [AliyunPhoneNumberAuthImplInitViewClosure2] (verify), and the token reaches the callback.
 */
class AliyunPhoneNumberAuthImpl(val context: Context) :
    AliyunPhoneNumberAuthHelper.AliyunPhoneNumberAuthInterface {
    /**
     * Held weakly, so this object does not keep a view of the auth page alive; it stays empty
     * until code in this module sets it.
     */
    internal var mLoadingView: WeakReference<LoadingView>? = WeakReference(null)
    internal var mPhoneNumberAuthCallback: AliyunPhoneNumberAuthHelper.PhoneNumberAuthCallback? = null
    /**
     * mAccelerating blocks a second pre-login while one is running; mAccelerated records a
     * finished success.
     */
    private var mAccelerating = false
    private var mAccelerated = false
    private var privacyChecked = false
    private var action: String? = null

    /**
     * Maps the SDK's JSON results onto the callback. On success only the page-shown and token
     * codes are passed on and other success codes are dropped; a result that fails to parse is
     * ignored.
     */
    private val mTokenResultListener = object : TokenResultListener {
        override fun onTokenSuccess(ret: String) {
            val tokenRet = TokenRet.fromJson(ret) ?: return
            when (tokenRet.code) {
                ResultCode.CODE_START_AUTHPAGE_SUCCESS -> mPhoneNumberAuthCallback?.onPageShowSuccess()
                ResultCode.CODE_SUCCESS -> mPhoneNumberAuthCallback?.onGotToken(tokenRet.token)
            }
        }

        // Every failure is tracked first, with its code or an empty string. Cancel and
        // switch-number have their own callbacks; any other code, or an unparseable result, ends
        // in onPageShowFail, with empty strings for whatever is missing.
        override fun onTokenFailed(ret: String) {
            val tokenRet = TokenRet.fromJson(ret)
            trackCallbackEvent("tokenFailed", "code" to (tokenRet?.code ?: ""))
            when (tokenRet?.code) {
                ResultCode.CODE_ERROR_USER_CANCEL -> mPhoneNumberAuthCallback?.onUserCancel()
                ResultCode.CODE_ERROR_USER_SWITCH -> mPhoneNumberAuthCallback?.onSwitchPhoneNumber()
                else -> mPhoneNumberAuthCallback?.onPageShowFail(tokenRet?.msg ?: "", tokenRet?.code ?: "")
            }
        }
    }

    /**
     * Built on first use and bound to the constructor's context and the token listener above.
     */
    private val mPhoneNumberAuthHelper by lazy {
        PhoneNumberAuthHelper.getInstance(context, mTokenResultListener).apply {
            setAuthSDKInfo("YOUR_ALIYUN_AUTH_SECRET")
            // The SDK's own checkbox reports its state here; the custom views read it.
            setUIClickListener { code, _, jsonString ->
                if (code == ResultCode.CODE_ERROR_USER_CHECKBOX) {
                    privacyChecked = JSONObject(jsonString).optBoolean("isChecked")
                }
            }
        }
    }

    override fun hasAccelerate() = mAccelerated

    override fun checkEnvAvailable(): Boolean = mPhoneNumberAuthHelper.checkEnvAvailable()

    /**
     * Makes no callback at all while a pre-login is running or after one has succeeded;
     * hasAccelerate gives the result then. A failure clears both flags, so a later call tries
     * again.
     */
    override fun accelerateLoginPage(activity: Activity?, callBack: (Boolean) -> Unit) {
        if (mAccelerated || mAccelerating) {
            return
        }
        if (!checkEnvAvailable()) {
            trackCallbackEvent("checkEvnFail")
            callBack(false)
            return
        }
        mAccelerating = true
        mPhoneNumberAuthHelper.accelerateLoginPage(TIMEOUT, object : PreLoginResultListener {
            override fun onTokenSuccess(vendor: String) {
                mAccelerated = true
                mAccelerating = false
                callBack(true)
            }

            override fun onTokenFailed(vendor: String, ret: String) {
                mAccelerating = false
                mAccelerated = false
                Logger.d(TAG, "accelerateLoginPage failed $ret")
                callBack(false)
            }
        })
    }

    /**
     * When the environment check fails, returns false and leaves the previous callback and action
     * untouched. The old custom layout is removed first, so only this flow's layout is registered;
     * the login layout is told whether the user already holds an access token.
     */
    override fun startForLogin(activity: Activity, callback: AliyunPhoneNumberAuthHelper.PhoneNumberAuthCallback?): Boolean {
        if (!checkEnvAvailable()) {
            return false
        }
        action = ACTION_LOGIN
        mPhoneNumberAuthCallback = callback
        mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig()
        mPhoneNumberAuthHelper.addAuthRegisterXmlConfig(
            AuthRegisterXmlConfig.Builder()
                .setLayout(
                    R.layout.layout_phone_login_custom,
                    AliyunPhoneNumberAuthImplInitViewClosure(
                        getDp(CUSTOM_VIEW_TOP), this, userRepo.hasAccessToken(), getDp(CUSTOM_VIEW_BOTTOM)
                    )
                )
                .build()
        )
        mPhoneNumberAuthHelper.getLoginToken(activity, TIMEOUT)
        return true
    }

    /**
     * Follows the same order as startForLogin, but with the bind layout and no token flag; a null
     * context also returns false.
     */
    override fun startForVerify(context: Context?, callback: AliyunPhoneNumberAuthHelper.PhoneNumberAuthCallback?): Boolean {
        if (context == null || !checkEnvAvailable()) {
            return false
        }
        action = ACTION_VERIFY
        mPhoneNumberAuthCallback = callback
        mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig()
        mPhoneNumberAuthHelper.addAuthRegisterXmlConfig(
            AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_phone_bind_custom, AliyunPhoneNumberAuthImplInitViewClosure2(getDp(CUSTOM_VIEW_TOP), this))
                .build()
        )
        mPhoneNumberAuthHelper.getLoginToken(context, TIMEOUT)
        return true
    }

    /**
     * Reports the last state the SDK's checkbox sent, which is false before any click. With
     * showToast, the unchecked case also shows a prompt.
     */
    internal fun checkPrivacyChecked(showToast: Boolean = true): Boolean {
        if (!privacyChecked && showToast) {
            Toast.makeText(App.get(), R.string.login_accept_privacy, Toast.LENGTH_SHORT).show()
        }
        return privacyChecked
    }

    /**
     * Hides the loading view directly here, not through runOnUiThread as the two methods below do.
     */
    override fun quitLoginPage() {
        mLoadingView?.get()?.gone()
        mPhoneNumberAuthHelper.quitLoginPage()
    }

    override fun showLoadingDialog() {
        App.get().runOnUiThread {
            mLoadingView?.get()?.visible()
        }
    }

    override fun hideLoadingDialog() {
        App.get().runOnUiThread {
            mLoadingView?.get()?.gone()
        }
    }

    /**
     * Hides both the SDK's own loading indicator and the app's loading view.
     */
    override fun hideLoginLoading() {
        mPhoneNumberAuthHelper.hideLoginLoading()
        hideLoadingDialog()
    }

    /**
     * 点击事件埋点
     */
    internal fun trackClickEvent(view: String) {
        // action is the tag of the latest start and is null before any start.
        val argsMap = JsonUtils.toJsonObj(mapOf<String, String>())
        argsMap.put("view", view)
        argsMap.put("action", action)
        Analysis.sendEventWithExtra("phone_auth", "click", argsMap)
    }

    /**
     * Same shape as trackClickEvent, with the given pairs as extra fields plus the event name.
     */
    private fun trackCallbackEvent(eventName: String, vararg args: Pair<String, String>) {
        val argsMap = JsonUtils.toJsonObj(args.toMap())
        argsMap.put("name", eventName)
        argsMap.put("action", action)
        Analysis.sendEventWithExtra("phone_auth_event", null, argsMap)
    }

    companion object {
        const val TAG = "AliyunPhoneNumberAuth"
        /**
         * TIMEOUT bounds both the pre-login and the token request; the two view values go through
         * getDp before they reach the layout closures.
         */
        private const val TIMEOUT = 5000
        private const val CUSTOM_VIEW_TOP = 230
        private const val CUSTOM_VIEW_BOTTOM = 600
        private const val ACTION_LOGIN = "login"
        private const val ACTION_VERIFY = "verify"
    }
}
