/*
 * Sends account requests for profile edits, avatar upload, third-party binding and phone-based
 * login or registration, each through a client bound to one endpoint path. Requests start from
 * baseParam(), except the registration check, which builds its own query string. Phone login runs
 * requestPhoneCode, then verifyPhoneCode, which either posts a session event at once or hands a
 * verification token to completeRegister. Most failures are logged and sent to AccountEventTracker
 * with the endpoint path, then rethrown so callers still see them.
 */
package com.talderex.book.reader.manager;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.talderex.book.reader.entity.account.JCaptcha;
import com.talderex.book.reader.entity.account.JSession;
import com.talderex.book.reader.entity.account.PhoneRegistered;
import com.talderex.book.reader.event.DoubanResponse;
import com.talderex.book.reader.event.EventBusUtils;
import com.talderex.book.reader.event.UserSessionUpdatedEvent;
import com.talderex.book.reader.helper.AccountEventTracker;
import com.talderex.book.reader.helper.Logger;
import com.talderex.book.reader.network.client.DoubanAPIClient;
import com.talderex.book.reader.network.client.DoubanAppClient;
import com.talderex.book.reader.network.client.DoubanMiscClient;
import com.talderex.book.reader.network.client.RestClient;
import com.talderex.book.reader.network.exception.RestException;
import com.talderex.book.reader.network.param.RequestParam;
import com.talderex.book.reader.util.Analysis;
import com.talderex.book.reader.util.BitmapUtils;
import com.talderex.book.reader.util.ExceptionUtils;
import com.talderex.book.reader.util.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.json.JSONException;

/**
 * A single shared instance is created by AndroidAnnotations, so this class should keep no
 * per-caller state.
 */
@EBean(scope = EBean.Scope.Singleton)
public class AccountManager extends BaseDoubanManager {

    public void setNickname(CharSequence newName) throws RestException {
        new DoubanAPIClient("account/update_profile")
                .post(baseParam().append("name", newName));
    }

    /**
     * Scales the bitmap to a width of 600, encodes it as JPEG at quality 100, then sends it
     * through the byte-array overload; a 1200-pixel-wide photo is sent at width 600.
     */
    public void uploadAvatar(final Bitmap bitmap) throws RestException {
        final int maxResolution = 600;
        final Bitmap resizedBitmap = BitmapUtils.scaleToWidth(bitmap, maxResolution);
        final int avatarQuality = 100;

        final byte[] imageBytes = BitmapUtils.getCompressedBits(
                resizedBitmap, Bitmap.CompressFormat.JPEG, avatarQuality);

        uploadAvatar(imageBytes);
    }

    public void uploadAvatar(final byte[] imageBytes) throws RestException {
        // Multipart is used because the avatar is sent as raw bytes rather than as a form value.
        new DoubanAPIClient("account/update_avatar").post(
                baseParam(RequestParam.Type.MULTI_PART)
                        .append("avatar", imageBytes)
        );
    }

    public void bindThirdParty(String openid, String openidAccessToken, int openidType) throws RestException {
        // Any failure is logged and tracked, then rethrown so callers can tell a failed bind
        // from a successful one.
        try {
            new DoubanAPIClient("account/bind_thirdparty").post(
                    baseParam()
                    .append("openid", openid)
                    .append("openid_access_token", openidAccessToken)
                    .append("openid_type", openidType)
            );
        } catch (Exception e) {
            // The label is fixed at "wechat" whatever openidType is passed.
            AccountEventTracker.INSTANCE.error("wechat", ExceptionUtils.getHumanReadableMessage(e), "account/bind_thirdparty");
            Logger.ec(e);
            throw e;
        }
    }

    /**
     * Login with phone token.
     *
     * @param token Phone token.
     * @return a {@link JSession}, containing username and session.
     */
    public JSession loginPhoneToken(final String token) throws RestException {
        try {
            // doPost parses the reply straight into a JSession, unlike requestPhoneCode, which
            // keeps the DoubanResponse wrapper.
            return new DoubanAppClient<>("login/verify_phone_token", JSession.class)
                    .doPost(baseParam().append("token", token));
        } catch (Exception e) {
            AccountEventTracker.INSTANCE.error("phone_auth", ExceptionUtils.getHumanReadableMessage(e), "login/verify_phone_token");
            Logger.ec(e);
            throw e;
        }
    }

    /**
     * Verify a phone token for binding.
     */
    public JSession verifyPhoneToken(final String token) throws RestException {
        try {
            // Differs from loginPhoneToken only in the bind endpoint and the extra source value
            // "ark".
            return new DoubanAppClient<>("bind/verify_phone_token", JSession.class)
                    .doPost(baseParam().append("token", token).append("source", "ark"));
        } catch (Exception e) {
            AccountEventTracker.INSTANCE.error("phone_auth", ExceptionUtils.getHumanReadableMessage(e), "bind/verify_phone_token");
            Logger.ec(e);
            throw e;
        }
    }

    /**
     * Complete register with a vtoken.
     *
     * @param phone    Phone number.
     * @param district District code.
     * @param vtoken   Verification token.
     * @param platform Registration source.
     */
    public void completeRegister(final String phone, final String district, final String vtoken, final String platform) throws RestException {
        try {
            // The reply is read as a JSession so the new account can be signed in without a second
            // login.
            final JSession session = new DoubanAppClient<>("register/complete", JSession.class)
                    .doPost(baseParam().append("number", phone).append("area_code", district).append("vtoken", vtoken));

            final HashMap map = new HashMap();
            map.put("type", "phone");
            map.put("source", platform);
            Analysis.sendEventWithExtra("account_manage", "register_success", JsonUtils.toJsonObj(map));

            AccountEventTracker.INSTANCE.track("signed_up", platform);
            // With a null session, registration is still counted as a success, but no session
            // event is posted.
            if (session != null) {
                EventBusUtils.post(new UserSessionUpdatedEvent(session.douban_user_name, session, platform));
            }
        } catch (JSONException e) {
            AccountEventTracker.INSTANCE.error("phone_auth", ExceptionUtils.getHumanReadableMessage(e), "register/complete");
            Logger.ec(e);
        } catch (RestException e) {
            AccountEventTracker.INSTANCE.error("phone_auth", ExceptionUtils.getHumanReadableMessage(e), "register/complete");
            Logger.ec(e);
            throw e;
        }
    }

    /**
     * Return a country code and name list.
     */
    public List<List<String>> fetchDistrictsList() throws RestException {
        // The anonymous TypeToken subclass keeps the nested generic type, which plain class
        // literals lose to erasure, so Gson can build lists of string lists.
        final Type type = new TypeToken<List<List<String>>>() {
        }.getType();
        return new DoubanMiscClient<List<List<String>>>("supported_nations", type).doGet(baseParam());
    }

    /**
     * Request a phone verification code.
     *
     * @param phone     Phone number.
     * @param district  The district code.
     * @param captchaId Captcha id, sent only when not null.
     * @param solution  Captcha solution, sent only when not null.
     */
    public DoubanResponse<JCaptcha> requestPhoneCode(final String phone, final String district,
                                                     final String captchaId, final String solution)
            throws RestException {
        // The captcha values are appended only when non-null, so the first request goes without
        // them and a retry after a captcha challenge carries both.
        final RequestParam param = baseParam().append("number", phone).append("area_code", district);

        if (captchaId != null) {
            param.append("captcha_id", captchaId);
        }

        if (solution != null) {
            param.append("captcha_solution", solution);
        }

        try {
            return new DoubanAppClient<>("login/request_phone_code", JCaptcha.class).post(param);
        } catch (Exception e) {
            Logger.ec(e);
            // The flag tests emptiness while sending tests null, so an empty captchaId is still
            // sent but reported as "reCAPTCHA? false".
            AccountEventTracker.INSTANCE.error("captcha", "reCAPTCHA? " + !TextUtils.isEmpty(captchaId) + ", " + ExceptionUtils.getHumanReadableMessage(e), "login/request_phone_code");
            throw e;
        }
    }

    /**
     * Verify the phone code just requested.
     *
     * @param phone       Phone number.
     * @param district    Phone district code.
     * @param captchaCode Input captcha code.
     */
    public void verifyPhoneCode(final String phone, final String district, final String captchaCode) throws RestException {
        try {
            final JSession session = new DoubanAppClient<>("login/verify_phone_code", JSession.class).doPost(baseParam()
                    .append("number", phone)
                    .append("area_code", district)
                    .append("code", captchaCode)
            );

            // A null reply becomes a RestException, which the catch below tracks and rethrows like
            // any other failure.
            if (session == null) {
                throw new RestException();
            }

            // new users register here
            if (!TextUtils.isEmpty(session.vtoken)) {
                completeRegister(phone, district, session.vtoken, "captcha");
            } else {
                // existing user: session is ready
                EventBusUtils.post(new UserSessionUpdatedEvent(session.douban_user_name, session,
                        "captcha"));
            }
        } catch (Exception e) {
            AccountEventTracker.INSTANCE.error("captcha", ExceptionUtils.getHumanReadableMessage(e), "login/verify_phone_code");
            throw e;
        }
    }

    /**
     * Check phone number whether registered.
     *
     * @param alias Phone number.
     * @return True if phone registered, otherwise false.
     */
    public boolean phoneRegistered(final String alias) throws RestException {
        try {
            // Uses a plain RestClient with a query string instead of baseParam(), so this check
            // sends only the alias.
            final PhoneRegistered result = new RestClient<>("account/registered", PhoneRegistered.class)
                    .get(RequestParam.queryString().append("alias", alias));

            if (result != null) {
                return result.is_registered;
            }
        } catch (Exception e) {
            AccountEventTracker.INSTANCE.error("phone_auth", ExceptionUtils.getHumanReadableMessage(e), "account/registered");
            throw e;
        }

        // Reached only when the reply was null, which is reported as not registered.
        return false;
    }

}
