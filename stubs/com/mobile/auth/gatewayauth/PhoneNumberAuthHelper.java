// Stands in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth), which no
// registry serves: PhoneNumberAuthHelper, answering as a phone without operator one-tap sign-in
// (no carrier network). Pre-login and token requests fail with 600008 through the tree's own
// PhoneNumberAuthHelperClosure callbacks, so the app falls back to its code-by-SMS login.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.util.Log;

import com.mobile.auth.gatewayauth.manager.base.CacheKey;
import com.mobile.auth.gatewayauth.manager.base.d;
import com.mobile.auth.gatewayauth.manager.compat.ResultCodeProcessor;
import com.mobile.auth.gatewayauth.model.MonitorStruct;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.UUID;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;

    private TokenResultListener tokenResultListener;
    private PreLoginResultListener preLoginResultListener;
    private final ResultCodeProcessor processor = new ResultCodeProcessor();
    private final Reporter reporter = new Reporter();

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.tokenResultListener = listener;
        return instance;
    }

    /**
     * The key string is ignored, while the SDK needs it before it can authenticate.
     */
    public void setAuthSDKInfo(String secretInfo) {
    }


    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    /** Without a carrier network one-tap sign-in is never available. */
    public boolean checkEnvAvailable() {
        return false;
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        preLoginResultListener = listener;
        String requestId = UUID.randomUUID().toString();
        TokenResultListener forward = new PhoneNumberAuthHelperClosure14(this, listener, "");
        // Both requests fail before the method returns, on the caller's thread, and ignore the
        // timeout, whereas the SDK answers later on a worker thread.
        new PhoneNumberAuthHelperClosure16(this, new c(), new MonitorStruct("preLogin"), processor, requestId,
                forward, requestId).onError(noCarrier());
    }

    /**
     * The SDK's auth page is never opened, so the UI click listener and XML layout are never used,
     * and quitLoginPage and hideLoginLoading have nothing to close.
     */
    public void getLoginToken(Context context, int timeout) {
        String requestId = UUID.randomUUID().toString();
        new PhoneNumberAuthHelperClosure4(this, new c(), new MonitorStruct("getLoginToken"), requestId,
                new CacheKey("token"), processor, tokenResultListener, requestId).onError(noCarrier());
    }

    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }

    private static d noCarrier() {
        return new d(ResultCode.CODE_ERROR_NO_MOBILE_NETWORK_FAIL, ResultCode.MSG_ERROR_NO_MOBILE_NETWORK_FAIL, null, false);
    }

    private void fail(String code, String msg, String requestId, TokenResultListener listener,
                      ResultCodeProcessor processor, MonitorStruct monitorStruct) {
        monitorStruct.setAuthSdkCode(processor.convertCode(code));
        if (listener != null) {
            listener.onTokenFailed(TokenRet.of(code, msg, null, requestId).toJsonString());
        }
    }

    private void succeed(String requestId, String token, TokenResultListener listener) {
        if (listener != null) {
            listener.onTokenSuccess(TokenRet.of(ResultCode.CODE_SUCCESS, "", token, requestId).toJsonString());
        }
    }

    // The tree's PhoneNumberAuthHelperClosure callbacks reach the helper through these.

    static void access$10200(PhoneNumberAuthHelper helper, PreLoginResultListener listener) {
        helper.preLoginResultListener = listener;
    }

    static Reporter access$13000(PhoneNumberAuthHelper helper) {
        return helper.reporter;
    }

    static void access$11700(PhoneNumberAuthHelper helper, boolean success, boolean fromCarrier, String requestId,
                             MonitorStruct monitorStruct, TokenResultListener listener) {
        helper.succeed(requestId, null, listener);
    }

    static void access$12100(PhoneNumberAuthHelper helper, long startMillis, CacheKey cacheKey, String requestId,
                             boolean fromCarrier, ResultCodeProcessor processor, MonitorStruct monitorStruct,
                             TokenResultListener listener) {
        helper.succeed(requestId, null, listener);
    }

    static void access$12400(PhoneNumberAuthHelper helper, String requestId, CacheKey cacheKey, boolean fromCarrier,
                             ResultCodeProcessor processor, MonitorStruct monitorStruct, Object token,
                             TokenResultListener listener) {
        helper.succeed(requestId, token == null ? null : token.toString(), listener);
    }

    static void access$12700(PhoneNumberAuthHelper helper, String code, String msg, String requestId,
                             TokenResultListener listener, ResultCodeProcessor processor, MonitorStruct monitorStruct) {
        helper.fail(code, msg, requestId, listener, processor, monitorStruct);
    }

    static void access$13500(PhoneNumberAuthHelper helper, String code, String msg, String requestId,
                             TokenResultListener listener, ResultCodeProcessor processor, MonitorStruct monitorStruct) {
        helper.fail(code, msg, requestId, listener, processor, monitorStruct);
    }

    static void access$13700(PhoneNumberAuthHelper helper, String code, String msg, String requestId,
                             TokenResultListener listener, ResultCodeProcessor processor, MonitorStruct monitorStruct) {
        helper.fail(code, msg, requestId, listener, processor, monitorStruct);
    }

    /** The SDK's log. */
    static class Reporter {
        void e(String... parts) {
            Log.e("PhoneNumberAuthHelper", String.join("", parts));
        }
    }
}
