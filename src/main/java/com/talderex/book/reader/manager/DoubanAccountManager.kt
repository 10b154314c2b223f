/*
 * Wraps the account endpoints: profile edits, avatar upload, third-party binding, phone-number
 * login and registration, and QR-code login. Each method builds a RequestParam, mostly starting
 * from basePostForm, and hands it to one of the REST client types for a named path. It then
 * returns the parsed entity, the DoubanResponse wrapper, or nothing. Most failures are logged or
 * reported to AccountEventTracker with the endpoint path and then rethrown. Phone login runs
 * requestPhoneCode, then verifyPhoneCode, which either announces the session with a
 * UserSessionUpdatedEvent or, when the server answers with a vtoken, calls completeRegister to
 * create the account first. QR login uses two calls, one fetching a code and one querying its
 * status, and both send the device UDID header.
 */
package com.talderex.book.reader.manager

import android.graphics.Bitmap
import com.talderex.book.reader.entity.account.JCaptcha
import com.talderex.book.reader.entity.account.JSession
import com.talderex.book.reader.entity.account.LoginQrCode
import com.talderex.book.reader.entity.account.PhoneRegistered
import com.talderex.book.reader.entity.account.QrCodeLoginStatus
import com.talderex.book.reader.event.DoubanResponse
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.UserSessionUpdatedEvent
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.tracking.AccountEventTracker
import com.talderex.book.reader.network.client.DoubanAPIClient
import com.talderex.book.reader.network.client.DoubanAppClient
import com.talderex.book.reader.network.client.DoubanMiscClient
import com.talderex.book.reader.network.client.DoubanMobileClient
import com.talderex.book.reader.network.client.RestClient
import com.talderex.book.reader.network.exception.RestException
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.BitmapUtils
import com.talderex.book.reader.util.ExceptionUtils
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.Utils
import com.google.gson.reflect.TypeToken
import org.json.JSONException

/**
 * Singleton with no state of its own; basePostForm comes from BaseDoubanManager and supplies the
 * shared form fields that most requests start from.
 */
object DoubanAccountManager : BaseDoubanManager() {
    @Throws(RestException::class)
    fun setNickname(nickname: CharSequence?) {
        DoubanAPIClient("account/update_profile").post(
            basePostForm().append("name", nickname)
        )
    }

    @Throws(RestException::class)
    fun uploadAvatar(bitmap: Bitmap) {
        // The bitmap is scaled to 600 px wide and then compressed to JPEG at quality 100, so the
        // other overload always receives JPEG bytes.
        val scaleToWidth = BitmapUtils.scaleToWidth(bitmap, 600)
        val avatar = BitmapUtils.getCompressedBits(scaleToWidth, Bitmap.CompressFormat.JPEG, 100)
        uploadAvatar(avatar)
    }

    @Throws(RestException::class)
    fun uploadAvatar(bytes: ByteArray?) {
        // Unlike the other profile calls, this one sends a multipart body through
        // postWithHttpUrlConnection rather than a form post.
        val client = DoubanAPIClient("account/update_avatar")
        val rp = RequestParam.ofType(RequestParam.Type.MULTI_PART)
            .append("avatar", bytes)
        client.postWithHttpUrlConnection(rp)
    }

    @Throws(RestException::class)
    fun bindThirdParty(
        openId: String?,
        accessToken: String?,
        openIdType: Int
    ) {
        DoubanAPIClient("account/bind_thirdparty").post(
            basePostForm()
                .append("openid", openId)
                .append("openid_access_token", accessToken)
                .append("openid_type", openIdType)
        )
    }

    @Throws(RestException::class)
    fun loginPhoneToken(token: String?): JSession? {
        try {
            val client = DoubanAppClient<JSession>(
                "login/verify_phone_token",
                JSession::class.java
            )

            val rp = basePostForm()
                .append("token", token)

            // Any exception, not only RestException, is tracked under "phone_auth" with this path,
            // logged, and then rethrown unchanged.
            return client.doPost(rp)
        } catch (e: Exception) {
            AccountEventTracker.error("phone_auth", ExceptionUtils.getHumanReadableMessage(e), "login/verify_phone_token")
            Logger.ec(e)
            throw e
        }
    }

    @Throws(RestException::class)
    fun verifyPhoneToken(token: String?): JSession? {
        try {
            val client = DoubanAppClient<JSession>(
                "bind/verify_phone_token",
                JSession::class.java
            )

            // Same flow as loginPhoneToken, but it targets the bind endpoint and adds a fixed
            // source field.
            val rp = basePostForm()
                .append("token", token)
                .append("source", "ark")

            return client.doPost(rp)
        } catch (e: Exception) {
            AccountEventTracker.error("phone_auth", ExceptionUtils.getHumanReadableMessage(e), "bind/verify_phone_token")
            Logger.ec(e)
            throw e
        }
    }

    @Throws(RestException::class)
    fun completeRegister(number: String?, areaCode: String?, vtoken: String?, source: String) {
        try {
            val client = DoubanAppClient<JSession>("register/complete", JSession::class.java)

            val rp = basePostForm()
                .append("number", number)
                .append("area_code", areaCode)
                .append("vtoken", vtoken)
            // A null session still counts as a successful sign-up for analytics and tracking; only
            // the session event is skipped.
            val session = client.doPost(rp)

            // The source argument is reused in the analytics extra, the tracker and the session
            // event, so every sign-up record carries the same origin.
            Analysis.sendEventWithExtra("account_manage", "register_success",
                JsonUtils.toJsonObj(HashMap<String, String>().apply {
                    put("type", "phone")
                    put("source", source)
                }))

            AccountEventTracker.track("signed_up", source)

            session?.apply {
                EventBusUtils.post(UserSessionUpdatedEvent(douban_user_name, this, source))
            }
        } catch (e: JSONException) {
            AccountEventTracker.error("phone_auth", ExceptionUtils.getHumanReadableMessage(e), "register/complete")
            Logger.ec(e)
        } catch (e: RestException) {
            AccountEventTracker.error("phone_auth", ExceptionUtils.getHumanReadableMessage(e), "register/complete")
            Logger.ec(e)
            throw e
        }
    }

    @Throws(RestException::class)
    fun fetchDistrictsList(): List<List<String>> {
        // The TypeToken keeps the nested generic type, which Gson needs to parse a JSON array of
        // string arrays.
        val type = object : TypeToken<List<List<String>>>() {}.type
        return DoubanMiscClient<List<List<String>>>("phone/country_codes", type).doGet(null)!!
    }

    @Throws(RestException::class)
    fun requestPhoneCode(number: String?, areaCode: String?, captchaId: String?, captchaSolution: String?): DoubanResponse<JCaptcha> {
        val rp = basePostForm()
            .append("number", number)
            .append("area_code", areaCode)
        // The captcha fields are appended only when non-null, so the first request, made before
        // any captcha, sends just the number and area code.
        captchaId?.let {
            rp.append("captcha_id", captchaId)
        }
        captchaSolution?.let {
            rp.append("captcha_solution", captchaSolution)
        }

        try {
            return DoubanAppClient<JCaptcha>("login/request_phone_code", JCaptcha::class.java).post(rp)
        } catch (e: Exception) {
            Logger.ec(e)
            // The message records whether a captcha id was sent: captchaId "abc" and message "m"
            // give "reCAPTCHA? true, m", and null or "" gives "reCAPTCHA? false, m".
            AccountEventTracker.error("captcha", "reCAPTCHA? " + !captchaId.isNullOrEmpty() + ", " + ExceptionUtils.getHumanReadableMessage(e), "login/request_phone_code")
            throw e
        }
    }

    @Throws(RestException::class)
    fun verifyPhoneCode(number: String?, areaCode: String?, code: String?) {
        try {
            val client = DoubanAppClient<JSession>("login/verify_phone_code", JSession::class.java)
            val rp = basePostForm()
                .append("number", number)
                .append("area_code", areaCode)
                .append("code", code)
            // A null body is turned into RestException, so callers see one failure type; the catch
            // below tracks it like any other error.
            val session = client.doPost(rp) ?: throw RestException()
            // register
            if (!session.vtoken.isNullOrEmpty()) {
                completeRegister(number, areaCode, session.vtoken, "captcha")
            } else {
                EventBusUtils.post(UserSessionUpdatedEvent(session.douban_user_name, session, "captcha"))
            }
        } catch (e: Exception) {
            AccountEventTracker.error("captcha", ExceptionUtils.getHumanReadableMessage(e), "login/verify_phone_code")
            throw e
        }
    }

    @Throws(RestException::class)
    fun verifyPhoneCodeWithSuccess(number: String?, areaCode: String?, code: String?, onSuccess: (UserSessionUpdatedEvent) -> Unit) {
        try {
            val client = DoubanAppClient<JSession>("login/verify_phone_code", JSession::class.java)
            val rp = basePostForm()
                .append("number", number)
                .append("area_code", areaCode)
                .append("code", code)
            val session = client.doPost(rp) ?: throw RestException()
            // register
            if (!session.vtoken.isNullOrEmpty()) {
                // onSuccess is not invoked on this branch; completeRegister posts the
                // UserSessionUpdatedEvent on the bus instead.
                completeRegister(number, areaCode, session.vtoken, "captcha")
            } else {
                onSuccess.invoke(UserSessionUpdatedEvent(session.douban_user_name, session, "captcha"))
            }
        } catch (e: Exception) {
            AccountEventTracker.error("captcha", ExceptionUtils.getHumanReadableMessage(e), "login/verify_phone_code")
            throw e
        }
    }

    @Throws(RestException::class)
    fun phoneRegistered(number: String?): Boolean {
        try {
            val client = RestClient<PhoneRegistered>("account/registered", PhoneRegistered::class.java)
            val rp = RequestParam.queryString().append("alias", number)
            // A null response is read as not registered, so this returns false rather than
            // throwing.
            return client[rp]?.let { return@let it.is_registered } ?: false
        } catch (e: Exception) {
            AccountEventTracker.error("phone_auth", ExceptionUtils.getHumanReadableMessage(e), "account/registered")
            throw e
        }
    }

    @Throws(RestException::class)
    fun requestLoginQrCode(): DoubanResponse<LoginQrCode> {
        try {
            return DoubanMobileClient<LoginQrCode>("login/qrlogin_code", LoginQrCode::class.java)
                .apply {
                    // Headers are added to the client before post is called, so they go out with
                    // this request.
                    addHeaders(
                        mapOf(
                            "X-UDID" to Utils.getDeviceUDID(),
                            "X-Api-Key" to "YOUR_API_KEY"
                        )
                    )
                }
                .post(basePostForm())
        } catch (e: Exception) {
            Logger.ec(e)
            throw e
        }
    }

    @Throws(RestException::class)
    fun checkQrCodeStatus(code: String?): DoubanResponse<QrCodeLoginStatus> {
        // need_token is always sent as true, together with the code whose status is being polled.
        val rp = RequestParam.queryString()
            .append("need_token", true)
            .append("code", code)
        try {
            return DoubanMobileClient<QrCodeLoginStatus>("login/qrlogin_status", QrCodeLoginStatus::class.java)
                .apply {
                    addHeaders(
                        mapOf(
                            "X-UDID" to Utils.getDeviceUDID(),
                            "X-Api-Key" to "YOUR_API_KEY"
                        )
                    )
                }
                .get(rp)
        } catch (e: Exception) {
            Logger.ec(e)
            throw e
        }
    }
}
