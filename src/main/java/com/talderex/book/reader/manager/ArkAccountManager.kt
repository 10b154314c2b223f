package com.talderex.book.reader.manager

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.network.client.RestClient
import com.talderex.book.reader.network.exception.RestException
import com.talderex.book.reader.network.param.RequestParam
import java.util.Date

/**
 * The app's own account service ("ark/..." on the API host): sign-in by SMS code, by the
 * operator's phone token or by QR code, each ending in an auth code that is traded for a
 * [Token] (which SessionManager trades for the app's session); the account's profile, bound phone
 * and partner account, its signed-in devices, moving an old account over, appeals for a lost
 * account and deleting the account. Requests go out as the signed-in user; a refusal of the
 * service reaches the caller as its RestException (an ArkBizException carries the message to show).
 */
object ArkAccountManager {
    private const val ROOT = "ark/"

    // ---- what the service answers

    data class Token(
        val access_token: String?,
        val refresh_token: String?,
        val expires_in: Long,
        val user_id: Int
    )

    /**
     * The answer to a phone check: an auth code to sign in with, or, where the phone belongs to an
     * account to be moved over first, that account.
     */
    data class VerityInfo(
        val auth_code: String?,
        val transfer_info: TransferInfo?
    ) {
        data class TransferInfo(
            val transfer_id: String?,
            /** 0 for an account of the app, 1 for one of the partner. */
            val user_type: Int,
            val id: String?,
            val name: String?
        )
    }

    data class VerifyCode(
        /** Seconds until another code may be asked for. */
        val retry_after: Int
    )

    data class VerifyResult(val verified: Boolean)

    /**
     * Accounts of the partner service that may be moved into this one.
     */
    data class Migrate(
        val is_transferred: Boolean,
        val candidates: List<Candidate>?
    ) {
        data class Candidate(
            /** What the account was found by, such as the phone number. */
            val via: String?,
            val user: User
        )

        data class User(val id: Int, val name: String?, val avatar: String?)
    }

    data class UserProfile(
        val id: Int,
        val name: String?,
        val avatar: String?,
        /** 0 not told, 1 male, 2 female. */
        val gender: Int,
        /** As yyyy-MM-dd. */
        val birthday: String?,
        val bound_phone: String?,
        val douban_user_name: String?
    )

    /**
     * One signed-in device of the account.
     */
    data class Session(
        val id: String,
        val ua_model_name: String?,
        val ip_location: String?,
        val update_time: Date?,
        val is_current_session: Boolean
    )

    /**
     * The partner account this device signed in with last, offered on the login page.
     */
    data class LoginHint(val name: String?, val avatar: String?)

    data class QrCode(val code: String, val url: String)

    data class QrCodeStatus(val confirmed: Boolean, val auth_code: String?)

    data class AppealUserInfo(val privacy_id: String?, val name: String?, val avatar: String?)

    /**
     * The questions an appeal for a lost account answers.
     */
    data class AppealForm(val id: Int, val questions: List<Question>?) {
        data class Question(
            val id: String,
            /** 1 single select, 2 multiple select, 3 text, 4 images. */
            val type: Int,
            val text: String?,
            val is_required: Boolean,
            val options: List<Option>?
        )

        data class Option(val id: String, val text: String?)
    }

    data class SuicideCondition(val can_suicide: Boolean, val conditions: List<String>)

    data class UnmetCondition(val unmet_conditions: List<Item>?, val can_suicide: Boolean = false) {
        data class Item(val title: String?, val desc: String?)
    }

    /**
     * Posted when an account was moved into this one.
     */
    object Transfer

    // ---- signing in

    /**
     * Sends a sign-in code to the phone; [areaCode] is the number's country code.
     */
    @Throws(RestException::class)
    fun getPhoneLoginVerifyCode(phone: String, areaCode: String?, ticket: String?, randStr: String?): VerifyCode =
        post("phone/code", VerifyCode::class.java, RequestParam.json()
            .append("phone", (areaCode ?: "") + phone).append("usage", "login")
            .appendIfNotEmpty("ticket", ticket).appendIfNotEmpty("randstr", randStr))

    @Throws(RestException::class)
    fun phoneLoginVerifyCode(phone: String, code: String): VerityInfo =
        post("phone/login", VerityInfo::class.java, RequestParam.json().append("phone", phone).append("code", code))

    /**
     * The operator vouched for the phone with this token.
     */
    @Throws(RestException::class)
    fun phoneVerifyToken(token: String): VerityInfo =
        post("phone/token_login", VerityInfo::class.java, RequestParam.json().append("token", token))

    @Throws(RestException::class)
    fun getToken(authCode: String): Token =
        post("token", Token::class.java, RequestParam.json().append("auth_code", authCode))

    @Throws(RestException::class)
    fun getLoginHint(): LoginHint = get("login_hint", LoginHint::class.java)

    @Throws(RestException::class)
    fun getQrCode(): QrCode = post("qrcode", QrCode::class.java)

    @Throws(RestException::class)
    fun getQrCodeStatus(code: String): QrCodeStatus = get("qrcode/$code", QrCodeStatus::class.java)

    /**
     * The signed-in user lets the device that shows the code sign in.
     */
    @Throws(RestException::class)
    fun confirmQrCode(code: String) {
        post("qrcode/$code/confirm", JsonObject::class.java)
    }

    /**
     * The QR code of [url], black on white.
     */
    fun createQRImage(url: String, size: Int = 480): Bitmap {
        val matrix = QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, size, size)
        val pixels = IntArray(size * size) { i -> if (matrix.get(i % size, i / size)) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }

    /**
     * Signs the account out of the service; [allDevices] signs out every device.
     */
    @Throws(RestException::class)
    fun logout(allDevices: Boolean) {
        post("logout", JsonObject::class.java, RequestParam.json().append("all_devices", allDevices))
    }

    /**
     * Withdraws the pending deletion of the account.
     */
    @Throws(RestException::class)
    fun comeback() {
        post("suicide/cancel", JsonObject::class.java)
    }

    // ---- the profile

    /**
     * The signed-in account's profile, or null when it cannot be read.
     */
    val userInfo: UserProfile?
        get() = try {
            get("user_info", UserProfile::class.java)
        } catch (e: RestException) {
            null
        }

    @Throws(RestException::class)
    fun updateName(name: String): UserProfile = updateProfile(RequestParam.json().append("name", name))

    @Throws(RestException::class)
    fun updateGender(gender: Int): UserProfile = updateProfile(RequestParam.json().append("gender", gender))

    @Throws(RestException::class)
    fun updateBirthday(birthday: String): UserProfile = updateProfile(RequestParam.json().append("birthday", birthday))

    @Throws(RestException::class)
    fun updateAvatar(bitmap: Bitmap): UserProfile =
        client("user_info/avatar", UserProfile::class.java).post(RequestParam.multiPart().append("avatar", bitmap))

    private fun updateProfile(params: RequestParam<*>): UserProfile = client("user_info", UserProfile::class.java).put(params)

    // ---- the bound phone and partner account

    @Throws(RestException::class)
    fun getBindPhoneCode(phone: String): VerifyCode =
        post("phone/code", VerifyCode::class.java, RequestParam.json().append("phone", phone).append("usage", "bind"))

    @Throws(RestException::class)
    fun verifyBindPhone(phone: String, code: String): VerifyResult =
        post("phone/verify", VerifyResult::class.java, RequestParam.json().append("phone", phone).append("code", code))

    @Throws(RestException::class)
    fun bindPhone(phone: String, code: String) {
        post("phone/bind", JsonObject::class.java, RequestParam.json().append("phone", phone).append("code", code))
    }

    @Throws(RestException::class)
    fun bindDouban(token: String): UserProfile =
        post("douban/bind", UserProfile::class.java, RequestParam.json().append("access_token", token))

    @Throws(RestException::class)
    fun unBindDouban(): UserProfile = post("douban/unbind", UserProfile::class.java)

    @Throws(RestException::class)
    fun verifyBindDouban(token: String?): VerifyResult =
        post("douban/verify", VerifyResult::class.java, RequestParam.json().append("access_token", token))

    // ---- devices

    @Throws(RestException::class)
    fun getSessions(): List<Session> = client("sessions", Session::class.java).getList(null)

    @Throws(RestException::class)
    fun deleteSession(id: String) {
        client("sessions/$id", JsonObject::class.java).delete(null)
    }

    // ---- moving an account over

    @Throws(RestException::class)
    fun getMigrate(userToken: String): Migrate =
        get("migrate", Migrate::class.java, RequestParam.queryString().append("user_token", userToken))

    /**
     * Moves the partner account into this one: the chosen candidate ([userId]), or the one the
     * user signed in to with [access_token] or [douban_token].
     */
    @Throws(RestException::class)
    fun doMigrate(
        user_token: String,
        userId: Int = 0,
        access_token: String? = null,
        confirmed: Boolean = false,
        douban_token: String? = null
    ) {
        post("migrate", JsonObject::class.java, RequestParam.json().append("user_token", user_token)
            .appendIf(userId > 0, "user_id", userId).appendIfNotEmpty("access_token", access_token)
            .appendIfNotEmpty("douban_token", douban_token).append("confirmed", confirmed))
        EventBusUtils.post(Transfer)
    }

    @Throws(RestException::class)
    fun accountTransfer(transferId: String, keepData: Boolean) {
        post("transfer/$transferId", JsonObject::class.java, RequestParam.json().append("keep_data", keepData))
        EventBusUtils.post(Transfer)
    }

    @Throws(RestException::class)
    fun accountTransferAgreeTransfer() {
        post("transfer/agree", JsonObject::class.java)
        EventBusUtils.post(Transfer)
    }

    @Throws(RestException::class)
    fun accountTransferRejectTransfer(transferId: String) {
        post("transfer/$transferId/reject", JsonObject::class.java)
    }

    // ---- appeals for a lost account

    @Throws(RestException::class)
    fun appealSearchName(name: String): List<AppealUserInfo> =
        client("appeal/users", AppealUserInfo::class.java).getList(RequestParam.queryString().append("name", name))

    @Throws(RestException::class)
    fun appealSearchNumber(phone: String, areaCode: String?): List<AppealUserInfo> =
        client("appeal/users", AppealUserInfo::class.java).getList(RequestParam.queryString().append("phone", (areaCode ?: "") + phone))

    /**
     * Whether the account may be appealed for; a refusal comes as the service's error.
     */
    @Throws(RestException::class)
    fun appealCheck(privacyId: String) {
        get("appeal/$privacyId/check", JsonObject::class.java)
    }

    @Throws(RestException::class)
    fun appealForm(privacyId: String): AppealForm = get("appeal/$privacyId/form", AppealForm::class.java)

    @Throws(RestException::class)
    fun appealFormSubmit(formId: String, answers: Map<String, Any?>) {
        post("appeal/forms/$formId", JsonObject::class.java, RequestParam.json().appendIfNotEmpty("answers", answers))
    }

    /**
     * Uploads the images of an answer; the ids of the uploads.
     */
    @Throws(RestException::class)
    fun appealFormSubmitAttach(formId: String, images: List<Uri>): List<String> = images.map { uri ->
        post("appeal/forms/$formId/attachments", JsonObject::class.java, RequestParam.multiPart().append("file", uri))
            .get("id").asString
    }

    /**
     * The phone the service may answer the appeal on, checked with the code sent to it.
     */
    @Throws(RestException::class)
    fun appealContact(formId: String, phone: String, areaCode: String?, code: String) {
        post("appeal/forms/$formId/contact", JsonObject::class.java, RequestParam.json()
            .append("phone", (areaCode ?: "") + phone).append("code", code))
    }

    // ---- deleting the account

    @Throws(RestException::class)
    fun suicideCondition(): SuicideCondition = get("suicide/condition", SuicideCondition::class.java)

    @Throws(RestException::class)
    fun unmetCondition(): UnmetCondition = get("suicide/unmet_condition", UnmetCondition::class.java)

    @Throws(RestException::class)
    fun suicide(reason: String) {
        post("suicide", JsonObject::class.java, RequestParam.json().append("reason", reason))
    }

    /** The reason chosen on the deletion page: its number and, for "other", the user's words. */
    @Throws(RestException::class)
    fun suicide(reason: Int, otherReason: String) {
        post("suicide", JsonObject::class.java,
            RequestParam.json().append("reason", reason).append("other_reason", otherReason))
    }

    // ---- requests

    private fun <T> client(path: String, type: Class<T>) = RestClient(ROOT + path, type)

    private fun <T> get(path: String, type: Class<T>, params: RequestParam<*>? = null): T = client(path, type).get(params)

    private fun <T> post(path: String, type: Class<T>, params: RequestParam<*>? = null): T = client(path, type).post(params)
}
