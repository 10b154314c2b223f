// Stands in for ByteDance AppLog's GameReportHelper (com.bytedance.applog), not served by any
// registry: a plain stand-in that reports nothing.
package com.bytedance.applog;

public final class GameReportHelper {
    private GameReportHelper() {
    }

    public static void onEventLogin(String method, boolean isSuccess) {
    }

    public static void onEventRegister(String method, boolean isSuccess) {
    }
}
