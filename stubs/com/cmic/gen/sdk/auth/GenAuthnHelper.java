// Stands in for the China Mobile one-tap sign-in SDK (com.cmic.gen.sdk), which no registry serves:
// GenAuthnHelper answers as a phone without operator one-tap sign-in: every request reports
// 200010 (no SIM card of the operator), and the auth page never opens.
package com.cmic.gen.sdk.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cmic.gen.sdk.view.GenAuthThemeConfig;
import com.cmic.gen.sdk.view.GenLoginPageInListener;

import org.json.JSONException;
import org.json.JSONObject;

public class GenAuthnHelper {
    private static final int NO_SIM = 200010;
    private static GenAuthnHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private GenAuthThemeConfig themeConfig;
    private GenLoginPageInListener pageInListener;

    public static synchronized GenAuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new GenAuthnHelper();
        }
        return instance;
    }

    public void getPhoneInfo(String appId, String appKey, GenTokenListener listener, int timeout) {
        fail(listener);
    }

    public void loginAuth(String appId, String appKey, GenTokenListener listener) {
        fail(listener);
    }

    public void mobileAuth(String appId, String appKey, GenTokenListener listener) {
        fail(listener);
    }

    public void setAuthThemeConfig(GenAuthThemeConfig themeConfig) {
        this.themeConfig = themeConfig;
    }

    public void setPageInListener(GenLoginPageInListener listener) {
        this.pageInListener = listener;
    }

    public void quitAuthActivity() {
    }

    private void fail(GenTokenListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", NO_SIM).put("desc", "no SIM card of the operator").put("operatorType", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mainHandler.post(() -> listener.onGetTokenComplete(NO_SIM, result));
    }
}
