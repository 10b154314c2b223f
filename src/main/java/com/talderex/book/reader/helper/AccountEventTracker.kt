/*
 * Reports account-related analytics. log and error send an "account_log" or "didFailToSignIn"
 * event that carries whichever of type, message and url are non-empty. track sends a named login
 * or sign-up event at once, then after a delay forwards logged_in and signed_up to the
 * GameReportHelper and TalkingDataAppCpa attribution SDKs. The nested Event and Type annotations
 * limit the string arguments to the listed constants, at compile time only.
 */
package com.talderex.book.reader.helper

import android.text.TextUtils
import androidx.annotation.StringDef
import com.bytedance.applog.GameReportHelper
import com.talderex.book.reader.app.App
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.Analysis
import com.tendcloud.appcpa.TalkingDataAppCpa
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

object AccountEventTracker {
    @JvmOverloads
    fun log(@Type type: String?, message: CharSequence?, url: String? = null) {

        // Any failure while building or sending the payload is caught and logged, so this method
        // never throws to its caller.
        try {
            // Each key is added only when its value is non-empty per TextUtils.isEmpty, so
            // log(TYPE_WECHAT, null) sends only "type".
            val param = RequestParam.json()
                .appendIf(!TextUtils.isEmpty(type), "type", type)
                .appendIf(!TextUtils.isEmpty(message), "message", message)
                .appendIf(!TextUtils.isEmpty(url), "url", url)
                .jsonObject
            Analysis.sendEventWithExtra("account_log", "", param)
        } catch (e: Throwable) {
            Logger.e(e)
        }
    }

    @JvmOverloads
    fun error(@Type type: String?, message: CharSequence?, url: String? = null) {
        // Builds the same payload as log; only the event name differs.
        try {
            val param = RequestParam.json()
                .appendIf(!TextUtils.isEmpty(type), "type", type)
                .appendIf(!TextUtils.isEmpty(message), "message", message)
                .appendIf(!TextUtils.isEmpty(url), "url", url)
                .jsonObject
            Analysis.sendEventWithExtra("didFailToSignIn", "", param)
        } catch (e: Throwable) {
            Logger.e(e)
        }
    }

    /**
     * The analytics event goes out right away with type as its extra, and any event other than
     * logged_in or signed_up gets no attribution report.
     */
    fun track(@Event event: String, @Type type: String) {
        Analysis.sendEvent(event, "", "type", type)

        // Third-party attribution reports are sent after a delay
        App.get().runWithDelayed({
            when (event) {
                Event.EVENT_LOGGED_IN -> {
                    GameReportHelper.onEventLogin(type, true)
                    // The user id is read when the delayed block runs, not when track is called.
                    TalkingDataAppCpa.onLogin(userRepo.userInfo.id.toString())
                }
                Event.EVENT_SIGNED_UP -> {
                    GameReportHelper.onEventRegister(type, true)
                    TalkingDataAppCpa.onRegister(userRepo.userInfo.id.toString())
                }
            }
        }, 5000)
    }

    /**
     * This source-retained restriction is checked only by lint, and the constant values are the
     * event names sent to Analysis.
     */
    @StringDef(Event.EVENT_LOGIN, Event.EVENT_LOGGED_IN, Event.EVENT_SIGNED_UP)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Event {
        companion object {
            const val EVENT_SIGN_UP = "sign_up"
            const val EVENT_LOGGED_IN = "logged_in"
            const val EVENT_SIGNED_UP = "signed_up"
            const val EVENT_LOGIN = "login"
        }
    }

    /**
     * These values become the "type" field in the events this object sends.
     */
    @StringDef(
        Type.TYPE_UNKNOWN,
        Type.TYPE_PHONE_AUTH,
        Type.TYPE_WEIBO,
        Type.TYPE_DEVICE_ID,
        Type.TYPE_WECHAT,
        Type.TYPE_REFRESH_TOKEN,
        Type.TYPE_CAPTCHA,
        Type.TYPE_DOUBAN,
        Type.TYPE_PASSWORD
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class Type {
        companion object {
            const val TYPE_UNKNOWN = "unknown"
            const val TYPE_PASSWORD = "password"
            @Deprecated("since 5.13.0,douban register has been removed")
            const val TYPE_DOUBAN = "douban"
            const val TYPE_PHONE_AUTH = "phone_auth"
            const val TYPE_WEIBO = "weibo"
            const val TYPE_DEVICE_ID = "device_id"
            const val TYPE_WECHAT = "wechat"
            const val TYPE_REFRESH_TOKEN = "refresh_token"
            const val TYPE_CAPTCHA = "captcha"
        }
    }
}
