/*
 * Reports account sign-in and sign-up analytics. track sends a named event with its login type.
 * log and error build an extra map from whichever of type, message and url are non-empty, and send
 * it under account_log or didFailToSignIn. The Event and Type annotations list allowed string
 * values for lint checks only, and no state is shared between calls.
 */
package com.talderex.book.reader.helper.tracking

import androidx.annotation.StringDef
import com.talderex.book.reader.app.App
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.Analysis
import kotlin.annotation.AnnotationRetention

object AccountEventTracker {

    fun track(
        event: String,
        type: String,
    ) {
        // The type travels as a key-value pair under the key type, so track(EVENT_LOGIN,
        // TYPE_PASSWORD) reports login with type=password.
        Analysis.sendEvent(
            event,
            "",
            "type",
            type
        )
        App.get().runWithDelayed({
            if (event == Event.EVENT_LOGGED_IN || event == Event.EVENT_SIGNED_UP) {
            }
        }, 5000) // 5 seconds later
    }

    /**
     * JvmOverloads gives Java callers an extra overload without url; url then defaults to null and
     * is left out of the payload.
     */
    @JvmOverloads
    fun log(
        type: String?,
        message: CharSequence?,
        url: String? = null,
    ) {
        runCatching {
            // Each appendIf adds its key only when the value is neither null nor empty, so type
            // captcha with a null message and an empty url yields a payload holding type alone.
            // Any exception while building or sending is caught and logged rather than thrown to
            // the caller.
            val extra = RequestParam.json().appendIf(type.isNullOrEmpty().not(), "type", type)
                .appendIf(message.isNullOrEmpty().not(), "message", message)
                .appendIf(url.isNullOrEmpty().not(), "url", url).jsonObject
            Analysis.sendEventWithExtra("account_log", "", extra)
        }.onFailure { Logger.e(it) }
    }

    @JvmOverloads
    fun error(
        type: String?,
        message: CharSequence?,
        url: String? = null,
    ) {
        runCatching {
            val extra = RequestParam.json().appendIf(type.isNullOrEmpty().not(), "type", type)
                .appendIf(message.isNullOrEmpty().not(), "message", message)
                .appendIf(url.isNullOrEmpty().not(), "url", url).jsonObject
            // Payload rules match log, but the event name differs, so failures are counted apart
            // from general account logs.
            Analysis.sendEventWithExtra("didFailToSignIn", "", extra)
        }.onFailure { Logger.e(it) }
    }

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        Event.EVENT_LOGIN,
        Event.EVENT_SIGN_UP,
        Event.EVENT_LOGGED_IN,
        Event.EVENT_SIGNED_UP
    )
    annotation class Event {
        companion object {
            const val EVENT_LOGIN = "login"
            const val EVENT_SIGN_UP = "sign_up"
            const val EVENT_LOGGED_IN = "logged_in"
            const val EVENT_SIGNED_UP = "signed_up"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        Type.TYPE_UNKNOWN,
        Type.TYPE_CAPTCHA,
        Type.TYPE_PHONE_AUTH,
        Type.TYPE_PASSWORD,
        Type.TYPE_WECHAT,
        Type.TYPE_WEIBO,
        Type.TYPE_REFRESH_TOKEN,
        Type.TYPE_DEVICE_ID,
        Type.TYPE_QR_CODE,
    )
    annotation class Type {
        companion object {
            const val TYPE_DEVICE_ID = "device_id"
            const val TYPE_REFRESH_TOKEN = "refresh_token"
            const val TYPE_CAPTCHA = "captcha"
            const val TYPE_QR_CODE = "qrcode"
            const val TYPE_PHONE_AUTH = "phone_auth"
            const val TYPE_UNKNOWN = "unknown"
            const val TYPE_PASSWORD = "password"
            const val TYPE_WEIBO = "weibo"
            const val TYPE_WECHAT = "wechat"

            @Deprecated("since 5.13.0,douban register has been removed")
            const val TYPE_DOUBAN = "douban"
        }
    }
}
