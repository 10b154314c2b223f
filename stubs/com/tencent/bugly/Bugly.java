// Stands in for Bugly (com.tencent.bugly:crashreport), Tencent's crash reporting, whose served
// AAR reports to Tencent's servers: a plain stand-in that sends nothing.
package com.tencent.bugly;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

public class Bugly {
    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
    }

    public static void init(Context context, String appId, boolean isDebug, CrashReport.UserStrategy strategy) {
    }
}
