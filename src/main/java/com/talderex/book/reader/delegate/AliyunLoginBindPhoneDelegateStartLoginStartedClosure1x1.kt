/*
 * Relays the outcomes of the phone-number auth page to the bind-phone delegate. A shown page runs
 * onPageShows. A page-show failure either switches the delegate to traditional login and still
 * runs onPageShows, or shows a toast, depending on the delegate's flag. The failure, cancel, error
 * and switch-number paths each end by unregistering the delegate from the event bus. A received
 * token goes to the delegate's login helper together with a block that switches to traditional
 * login and leaves the page.
 */
package com.talderex.book.reader.delegate

import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.exception.PhoneAuthException
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.tracking.AccountEventTracker
import com.talderex.frodo.baseproject.account.AliyunPhoneNumberAuthHelper

class AliyunLoginBindPhoneDelegateStartLoginStartedClosure1x1 internal constructor(
    private val onPageShows: () -> Unit,
    private val delegate: AliyunLoginBindPhoneDelegate,
) : AliyunPhoneNumberAuthHelper.PhoneNumberAuthCallback {
    override fun onPageShowSuccess() {
        Logger.d("onPageShowSuccess")
        onPageShows()
    }

    /**
     * 页面显示失败
     */
    override fun onPageShowFail(message: String?, code: String?) {
        Logger.d("onPageShowFail")
        AccountEventTracker.error("phone_auth", "[$code] - on page show fail: $message")
        if (delegate.useTraditionalLoginStrategyOnPageShowFail) {
            delegate.useTraditionalLoginStrategy()
            onPageShows()
        } else {
            // A null message falls back to the default network-error text.
            delegate.showToast(PhoneAuthException(message ?: "网络错误，请稍后重试"))
        }
        // This runs in both branches, so the auth page closes even after the traditional fallback.
        AliyunPhoneNumberAuthHelper.quitLoginPage()
        EventBusUtils.unregister(delegate)
    }

    override fun onLoginWithPassword() {
    }

    /**
     * 用户取消时的回调
     */
    override fun onUserCancel() {
        AccountEventTracker.log("phone_auth", "on user cancel")
        EventBusUtils.unregister(delegate)
    }

    /**
     * 出错时的回调
     */
    override fun onError(message: String?, code: String?) {
        Logger.ec("onError $message,code $code")
        AccountEventTracker.error("phone_auth", "[$code] - on error: $message")
        delegate.dismissLoading()
        delegate.showToast(PhoneAuthException(message ?: "网络错误，请稍后重试"))
        AliyunPhoneNumberAuthHelper.quitLoginPage()
        EventBusUtils.unregister(delegate)
    }

    /**
     * 用户点击切换其他登录方式的回调
     */
    override fun onSwitchPhoneNumber() {
        Logger.d("onOtherLogin")
        // 切换到传统登录
        delegate.useTraditionalLoginStrategy()
        delegate.quitLoginPage()
        EventBusUtils.unregister(delegate)
    }

    override fun onTry() {
        // A retry goes to device login on the delegate's shared login helper.
        delegate.mLoginHelper.loginWithDevice()
    }

    /**
     * 获取到 token 后的回调
     */
    override fun onGotToken(token: String?) {
        AccountEventTracker.log("phone_auth", "on got token")
        delegate.mLoginHelper.loginWithPhoneToken(
            token
        ) {
            // Here the traditional strategy is called with true, unlike the no-argument calls on
            // page-show failure and number switch.
            delegate.useTraditionalLoginStrategy(true)
            // 退出当前页面
            delegate.quitLoginPage()
        }
    }
}
