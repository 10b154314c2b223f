// Stands in for the RichAuth one-tap sign-in SDK (com.rich.oauth), which no registry serves:
// RichAuth answers as a phone without operator one-tap sign-in. Init succeeds offline (no init
// request is sent), the operator is unknown ("0"), and pre-login and login fail with the SDK's
// JSON error, so the app falls back to its own code-by-SMS login.
package com.rich.oauth.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.rich.oauth.callback.InitCallback;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.util.JsonBuildUtil;

public class RichAuth {
    private static final int NO_OPERATOR = 80000;
    private static final String NO_OPERATOR_MSG = "no operator one-tap sign-in on this phone";
    private static final RichAuth INSTANCE = new RichAuth();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context appContext;
    private RequestQueue queue;
    private int overTime = 8000;
    private boolean debugMode;

    public static RichAuth getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitCallback callback) {
        appContext = context.getApplicationContext();
        mainHandler.post(callback::onInitSuccess);
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    /** "1" China Mobile, "2" China Unicom, "3" China Telecom, "0" none. */
    public String getOperatorType(Context context) {
        return "0";
    }

    public void preLogin(Activity activity, PreLoginCallback callback) {
        String error = JsonBuildUtil.getJsonString(NO_OPERATOR, NO_OPERATOR_MSG);
        mainHandler.post(() -> callback.onPreLoginFailure(error));
    }

    public void login(Activity activity, UIConfigBuild config, TokenCallback callback) {
        String error = JsonBuildUtil.getJsonString(NO_OPERATOR, NO_OPERATOR_MSG);
        mainHandler.post(() -> callback.onTokenFailureResult(error));
    }

    public void closeOauthPage() {
    }

    public synchronized RequestQueue getQueue() {
        if (queue == null) {
            queue = Volley.newRequestQueue(appContext);
        }
        return queue;
    }
}
