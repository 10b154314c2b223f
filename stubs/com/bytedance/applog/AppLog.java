// Stands in for ByteDance AppLog (com.bytedance.applog), an analytics SDK no registry serves:
// a plain stand-in that keeps what it is given and sends nothing.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

public final class AppLog {
    private static InitConfig config;
    private static String userUniqueId;
    private static HashMap<String, Object> headerInfo;

    private AppLog() {
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
    }

    public static void setHeaderInfo(HashMap<String, Object> info) {
        headerInfo = info;
    }
}
