/*
 * A single shared entry point for phone-number authentication that forwards each call to an
 * implementation registered at runtime. registerImpl stores it in mImpl, and passing null clears
 * it. Until one is set, the Boolean methods return false and the rest do nothing. Page results are
 * reported through the PhoneNumberAuthCallback given to startForLogin or startForVerify.
 */
package com.talderex.frodo.baseproject.account

import android.app.Activity
import android.content.Context

/**
 * 阿里云认证帮助类
 *
 */

object AliyunPhoneNumberAuthHelper {
    interface AliyunPhoneNumberAuthInterface {
        fun checkEnvAvailable(): Boolean
        /**
         * Implementations that do not override this do nothing and never call callBack.
         */
        fun accelerateLoginPage(activity: Activity?, callBack: (Boolean) -> Unit = {}) {}
        /**
         * This default returns false, so an implementation that does not override it reports
         * that the login page was not started.
         */
        fun startForLogin(activity: Activity, callback: PhoneNumberAuthCallback?): Boolean =
            false

        fun startForVerify(context: Context?, callback: PhoneNumberAuthCallback?): Boolean
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun hideLoginLoading()
        fun quitLoginPage()
        fun hasAccelerate(): Boolean
    }

    private var mImpl: AliyunPhoneNumberAuthInterface? = null

    fun registerImpl(impl: AliyunPhoneNumberAuthInterface?) {
        mImpl = impl
    }

    fun hasAccelerate(): Boolean {
        return mImpl?.hasAccelerate() ?: false
    }

    fun checkEnvAvailable(): Boolean {
        return mImpl?.checkEnvAvailable() ?: false
    }

    @JvmOverloads
    fun accelerateLoginPage(activity: Activity? = null, callBack: (Boolean) -> Unit = {}) {
        if (shouldAccelerateLoginPage()) {
            mImpl?.accelerateLoginPage(activity, callBack)
        }
    }

    fun startForLogin(activity: Activity, callback: PhoneNumberAuthCallback?): Boolean {
        return mImpl?.startForLogin(activity, callback) ?: false
    }

    fun startForVerify(context: Context?, callback: PhoneNumberAuthCallback?): Boolean {
        return mImpl?.startForVerify(context, callback) ?: false
    }

    fun showLoadingDialog() {
        mImpl?.showLoadingDialog()
    }

    fun hideLoginLoading() {
        mImpl?.hideLoginLoading()
    }

    fun quitLoginPage() {
        mImpl?.quitLoginPage()
    }

    interface PhoneNumberAuthCallback {
        fun onPageShowSuccess()
        fun onPageShowFail(message: String?, code: String?)
        fun onError(message: String?, code: String?)
        fun onGotToken(token: String?)
        fun onUserCancel()
        fun onSwitchPhoneNumber()
        fun onTry()
        fun onLoginWithPassword()
    }

    /**
     * This always returns true, so accelerateLoginPage is gated only by whether an implementation
     * is registered.
     */
    fun shouldAccelerateLoginPage(): Boolean {
        return true
    }
}
