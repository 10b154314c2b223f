/*
 * Drives one-tap phone number login through the RichAuth SDK behind the app's phone-auth
 * interface. accelerateLoginPage runs a pre-login and records success in mAccelerated.
 * startForLogin either relies on that state or pre-logs-in first, then builds a custom page with
 * initView and getView and opens the SDK login page. A token from the SDK goes to login, which
 * exchanges it on a background task and then closes the page through quitLoginPage. The loading
 * view and toast from getView are held only through weak references, so the show and hide helpers
 * do nothing once those views are gone.
 */
package com.talderex.book.reader.helper.phonenum

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.LayoutPhoneAuthCustomBinding
import com.talderex.book.reader.exception.HumanReadable
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.HelpBottomDialog
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.LoginHelper
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.AppInfo
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.LoadingView
import com.talderex.book.reader.view.ToastView
import com.talderex.frodo.baseproject.account.AliyunPhoneNumberAuthHelper
import com.rich.oauth.callback.AuthLoginClickListener
import com.rich.oauth.callback.PreLoginCallback
import com.rich.oauth.callback.TokenCallback
import com.rich.oauth.core.RichAuth
import com.rich.oauth.core.UIConfigBuild
import com.rich.oauth.util.AuthConstants
import java.lang.ref.WeakReference
import org.json.JSONObject

class TxPhoneNumberAuthImp(val context: Context) :
    AliyunPhoneNumberAuthHelper.AliyunPhoneNumberAuthInterface {
    /**
     * Created on first use; every later call in this class goes to the same RichAuth instance.
     */
    private val mPhoneNumberAuthHelper by lazy { RichAuth.getInstance() }
    /**
     * Points at nothing until getView builds a page, so the loading helpers are no-ops before
     * that.
     */
    private var mLoadingView: WeakReference<LoadingView>? = WeakReference(null)
    /**
     * Set while a pre-login is in flight, so a second accelerateLoginPage call returns at once
     * instead of starting another.
     */
    private var mAccelerating = false
    /**
     * Becomes true only after a successful pre-login and is cleared again on failure.
     */
    private var mAccelerated = false
    /**
     * Reset at each startForLogin and set once the SDK reports that its login button click has
     * completed.
     */
    private var buttonClicked = false
    internal var token: String = ""
    internal var mPhoneNumberAuthCallback: AliyunPhoneNumberAuthHelper.PhoneNumberAuthCallback? =
        null

    override fun hasAccelerate() = mAccelerated

    override fun checkEnvAvailable(): Boolean = Utils.isNetworkAvailable()

    /**
     * When the call returns early (already accelerated, already running, or no network), callBack
     * is never invoked, so callers waiting on it get no answer.
     */
    override fun accelerateLoginPage(activity: Activity?, callBack: (Boolean) -> Unit) {
        // Debug mode and the 8000 timeout are applied on every call, including calls that return
        // early below.
        mPhoneNumberAuthHelper?.setDebugMode(AppInfo.isDebug())
        mPhoneNumberAuthHelper.setOverTime(8000)
        if (mAccelerated) {
            Logger.i(TAG, "accelerateLoginPage already true, return")
            return
        }
        if (mAccelerating) {
            Logger.i(TAG, "accelerateLoginPage ing, return")
            return
        }
        if (!checkEnvAvailable()) {
            trackCallbackEvent("checkEvnFail")
            Logger.i(TAG, "checkEnvAvailable false, return")
            return
        }
        Logger.i(TAG, "accelerateLoginPage start")
        mAccelerating = true
        mPhoneNumberAuthHelper?.preLogin(
            activity,
            object : PreLoginCallback {
                // With mAccelerated set, later startForLogin calls skip the pre-login and open the
                // page directly.
                override fun onPreLoginSuccess() {
                    mAccelerated = true
                    mAccelerating = false
                    callBack.invoke(true)
                }

                override fun onPreLoginFailure(error: String?) {
                    // Both flags are cleared so that a later call can retry the pre-login.
                    mAccelerating = false
                    mAccelerated = false
                    callBack.invoke(false)
                    Logger.d("txauth${error}")
                }
            })
    }

    /**
     * Set to ACTION_LOGIN by startForLogin and attached to every analytics event sent by the two
     * track methods.
     */
    private var action: String? = null
    private var toast: WeakReference<ToastView?>? =
        WeakReference(null)

    /**
     * The RelativeLayout only supplies layout params for inflation and is never attached, because
     * inflate gets false for attachToRoot.
     */
    private fun getView(context: Context): LayoutPhoneAuthCustomBinding {
        val unifyUiRootView = RelativeLayout(context)
        unifyUiRootView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        // Codes "1", "2" and "3" each select a fixed carrier label, and any other value leaves the
        // label empty.
        val carrierName =
            when (RichAuth.getInstance().getOperatorType(context)) {
                "1" -> "认证服务由中国移动提供"
                "2" -> "认证服务由中国联通提供"
                "3" -> "认证服务由中国电信提供"
                else -> ""
            }
        val binding = LayoutPhoneAuthCustomBinding
            .inflate(LayoutInflater.from(context), unifyUiRootView, false)
        binding.type.text = carrierName
        // The 230 matches the number offset set in initView, so the carrier label sits 39 dp below
        // the phone number.
        binding.type.params {
            topMargin(getDp(230 + 39))
        }
        // Rebinding on each build makes showToast and the loading helpers act on the newest page
        // only.
        toast = WeakReference(binding.toast)
        mLoadingView = WeakReference(binding.viewLoading)
        binding.help.setOnClickListener { v: View? ->
            v?.let {
                HelpBottomDialog().showAsActivity(
                    PageOpenHelper.fromApp("tx_login")
                )
            }
        }
        binding.tvSwitchPhone.enlargeTouchArea(getDp(10), getDp(10), getDp(10), getDp(10))
        binding.tvSwitchPhone.setOnClickListener {
            mPhoneNumberAuthCallback?.onSwitchPhoneNumber()
            trackClickEvent("switch_phone")
        }
        binding.close.setOnClickListener {
            binding.viewLoading.visible()
            // Closing without an access token first runs a device login, and any error hides the
            // loading view again. With a token, the page closes directly.
            if (!userRepo.hasAccessToken()) {
                // The callback shows any human-readable error as a toast and then posts the hiding
                // of the loading view to the UI thread.
                LoginHelper.loginWithDevice { error ->
                    (error as? HumanReadable)?.humanReadableMessage?.apply {
                        showToast(toString())
                    }
                    App.get().runOnUiThread {
                        binding.viewLoading.gone()
                    }
                }
            } else {
                quitLoginPage()
            }
        }
        binding.widgetThirdPartyLogin.type = "auth"
        return binding
    }

    /**
     * Both branches return true; failures show up only through onPageShowFail, which always
     * receives empty strings.
     */
    override fun startForLogin(
        activity: Activity,
        callback: AliyunPhoneNumberAuthHelper.PhoneNumberAuthCallback?
    ): Boolean {
        if (mAccelerated) {
            buttonClicked = false
            action = ACTION_LOGIN
            Logger.i(TAG, "startForLogin")
            mPhoneNumberAuthCallback = callback
            val ui = initView(App.get())
            mPhoneNumberAuthHelper.login(
                activity, ui.first, object : TokenCallback {
                    override fun onTokenSuccessResult(result: String?, extra: String?) {
                        // A null result is ignored. Otherwise onPageShowSuccess is posted 100 ms
                        // later, and the token is stored and exchanged while the page's loading
                        // view is shown.
                        result?.let {
                            App.get().runWithDelayed({
                                mPhoneNumberAuthCallback?.onPageShowSuccess()
                            }, 100)
                            token = it
                            login(token, ui.second?.viewLoading)
                        }
                    }

                    override fun onTokenFailureResult(failReason: String?) {
                        callback?.onPageShowFail("", "")
                    }
                })
            return true
        } else {
            // Without a finished pre-login, the page opens only after accelerateLoginPage reports
            // success in its callback.
            accelerateLoginPage(activity) {
                if (it) {
                    buttonClicked = false
                    action = ACTION_LOGIN
                    Logger.i(TAG, "startForLogin")
                    mPhoneNumberAuthCallback = callback
                    val ui = initView(App.get())
                    mPhoneNumberAuthHelper.login(
                        activity, ui.first, object : TokenCallback {
                            override fun onTokenSuccessResult(result: String?, extra: String?) {
                                result?.let {
                                    App.get().runWithDelayed({
                                        mPhoneNumberAuthCallback?.onPageShowSuccess()
                                    }, 100)
                                    token = it
                                    login(token, ui.second?.viewLoading)
                                }
                            }

                            override fun onTokenFailureResult(failReason: String?) {
                                callback?.onPageShowFail("", "")
                            }
                        }
                    )
                } else {
                    callback?.onPageShowFail("", "")
                }
            }
            return true
        }
    }

    /**
     * Guards login so that a second token cannot start another exchange while one is still
     * running.
     */
    internal var login = false

    /**
     * Each call schedules its own hide 3000 ms later. For example, with calls at 0 ms and 2000 ms,
     * the first call's hide removes the second message at 3000 ms.
     */
    fun showToast(s: String) {
        App.get().runOnUiThread {
            toast?.get()?.apply {
                this.message = s
                visible()
            }
            App.get().runWithDelayed({
                toast?.get()?.gone()
            }, 3000)
        }
    }

    /**
     * With a null context, no binding is built, and the SDK gets a null content view.
     */
    private fun initView(activity: Context?): Pair<UIConfigBuild, LayoutPhoneAuthCustomBinding?> {
        val builder = UIConfigBuild.Builder()
        val unifyUiRootView = activity?.let { getView(it) }
        builder.setAuthContentView(unifyUiRootView?.root)
        builder.setStatusBar(Res getColor R.color.transparent, true)
        builder.setFitsSystemWindows(true)
        builder.setNumberColor(Res.getThemeColor(activity, R.attr.text_text))
        builder.setNumberSize(30, true)
        builder.setNumberOffsetY(230)
        // Checkbox changes are kept in privacyChecked and mirrored to the third-party login
        // widget.
        builder.setOnCheckboxCheckedChange {
            privacyChecked = it
            unifyUiRootView?.widgetThirdPartyLogin?.checked = it
        }
        builder.setLoginBtnText(Res.getString(R.string.phone_number_auth_login_button))
        // The button area is capped at 600 dp and centred, with 32 dp inset on each side. On an
        // 800 dp screen, w = 600, hmargin = 100 + 32 = 132 and the width is 536. On a 360 dp
        // screen, w = 360, hmargin = 32 and the width is 296.
        val w = Math.min(Res.get().configuration.screenWidthDp, 600)
        val hmargin = (Res.get().configuration.screenWidthDp - w) / 2 + 32
        builder.setLogBtnMarginLeft(hmargin)
        builder.setLogBtnMarginRight(hmargin)
        builder.setLoginBtnTextSize(16)
        builder.setLoginBtnTextColor(
            Res.getColor(R.color.white)
        )
        builder.setLoginBtnHight(45)
        builder.setLoginBtnWidth(w - 64)
        builder.setLoginBtnBg(R.drawable.selector_blue_btn_bg_with_disable_90)
        builder.setLogBtnOffsetY(322)
        builder.setPrivacyOffsetY(383)
        // With the protocol box unchecked, a login tap is answered with the SDK's shake behaviour.
        builder.setUnCheckWay(AuthConstants.AUTHUNCHECKWAY_SHAKE)
        builder.setAuthLoginClickListener(object : AuthLoginClickListener {
            override fun onLoginClickStart(
                context: Context?,
                jsonObject: JSONObject?
            ) {
            }

            override fun onLoginClickComplete(
                context: Context?,
                jsonObject: JSONObject?
            ) {
                Logger.d("ark")
                buttonClicked = true
            }
        })
        // The agreement box starts unchecked, which matches the initial false of privacyChecked.
        builder.setProtocolSelected(false)
        builder.setCheckTipText("已阅读并同意")
        builder.setProtocol(
            "豆瓣阅读使用协议",
            "https://read.talderex.com/about/agreement?view=app"
        )
        builder.setSecondProtocol(
            Res.getString(R.string.phone_number_auth_privacy_two),
            "https://read.talderex.com/privacy?view=app"
        )
        builder.setThirdProtocol(
            Res.getString(R.string.text_user_guideline),
            "https://read.talderex.com/guideline?view=app"
        )
        // Each escaped \$ puts a literal dollar sign into the text handed to the SDK.
        builder.setPrivacyContentText(
            "已阅读并同意 \$\$运营商条款\$\$豆瓣阅读使用协议" +
                Res.getString(R.string.phone_number_auth_privacy_two) +
                Res.getString(R.string.text_user_guideline)
        )
        builder.setPrivacyColor(
            Res getColor R.color.semantic_primary,
            Res.getThemeColor(activity, R.attr.text_text_tertiary)
        )
        builder.setCheckBoxImageWidth(14)
        builder.setCheckBoxImageheight(14)
        builder.setPrivacyTextSize(10)
        return Pair(builder.build(), unifyUiRootView)
    }

    private var privacyChecked: Boolean = false

    /**
     * The first lambda handles failure: it clears the guard, shows any human-readable message and
     * hides the loading view. The second lambda does the exchange and, on success, also closes the
     * page.
     */
    internal fun login(token: String, loadingView: LoadingView? = null) {
        if (login) return
        login = true
        loadingView?.visible()
        doAsync({
            login = false
            val humanMessage =
                (it as? HumanReadable)?.humanReadableMessage?.toString()
            humanMessage?.let { msg -> showToast(msg) }
            App.get().runOnUiThread {
                loadingView?.gone()
            }
        }, {
            // Exchange the carrier token for a login session
            LoginHelper.loginWithPhoneNumberAuthToken(token)
            login = false
            App.get().runOnUiThread {
                loadingView?.gone()
            }
            quitLoginPage()
        }
        )
    }

    /**
     * Returns privacyChecked. When the box is unchecked and showToast is true, it also shows the
     * accept-privacy toast.
     */
    private fun checkPrivacyChecked(showToast: Boolean = true): Boolean {
        if (!privacyChecked) {
            if (showToast) {
                Toast.makeText(
                    App.get(),
                    R.string.login_accept_privacy,
                    Toast.LENGTH_SHORT
                ).show()
            }
            return false
        }
        return true
    }

    /**
     * Hides the loading view before asking the SDK to close its page.
     */
    override fun quitLoginPage() {
        mLoadingView?.get()?.gone()
        mPhoneNumberAuthHelper?.closeOauthPage()
    }

    override fun showLoadingDialog() {
        // Visibility changes are posted to the UI thread, so these helpers can be called from any
        // thread.
        App.get().runOnUiThread {
            mLoadingView?.get()?.visible()
        }
    }

    override fun hideLoadingDialog() {
        App.get().runOnUiThread {
            mLoadingView?.get()?.gone()
        }
    }

    override fun hideLoginLoading() {
        App.get().runOnUiThread {
            mLoadingView?.get()?.gone()
        }
    }

    /**
     * 点击事件埋点
     */
    private fun trackClickEvent(view: String) {
        // action may still be null here if startForLogin has not run yet.
        val argsMap = JsonUtils.toJsonObj(
            mapOf<String, Any?>()
        )
        argsMap.put("view", view)
        argsMap.put("action", action)
        Analysis.sendEventWithExtra("phone_auth", "click", argsMap)
    }

    private fun trackCallbackEvent(eventName: String, vararg args: Pair<String, String>) {
        val e = eventName
        // The name and action entries are written after the pairs, so they overwrite any pair
        // using the same key. Among duplicate pairs, toMap keeps the last one.
        val argsMap = JsonUtils.toJsonObj(args.toMap())
        argsMap.put("name", e)
        argsMap.put("action", action)
        Analysis.sendEventWithExtra("phone_auth_event", null, argsMap)
    }

    companion object {
        /**
         * Tag used for this class's log lines.
         */
        const val TAG = "TXPhoneNumberAuthHelper"
        private const val ACTION_LOGIN = "login"
    }

    override fun startForVerify(
        activity: Context?,
        callback: AliyunPhoneNumberAuthHelper.PhoneNumberAuthCallback?
    ): Boolean {
        return true
    }

}
