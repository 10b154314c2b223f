/*
 * Runs as the application delegate that Tinker's entry class forwards lifecycle calls to. When the
 * base context is attached, it installs MultiDex and then Tinker through Bugly's Beta module. On
 * create, it configures and starts Bugly crash reporting, then registers and preloads a phone
 * number login implementation. Android attaches the base context before it calls onCreate, so
 * Tinker is installed before any of the reporting or login setup runs.
 */
package com.talderex.book.reader.app;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.multidex.MultiDex;

import com.talderex.book.reader.helper.phonenum.AliyunPhoneNumberAuthImpl;
import com.talderex.book.reader.util.AppInfo;
import com.talderex.frodo.baseproject.account.AliyunPhoneNumberAuthHelper;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.tinker.entry.DefaultApplicationLike;

/**
 * Tinker application delegate: sets up Bugly crash reporting and Tinker patching,
 * and registers the phone number login implementation.
 */
public class ApplicationLike extends DefaultApplicationLike {


    public static final String TAG = "Tinker.AppLike";

    public ApplicationLike(Application application,
                           int tinkerFlags,
                           boolean tinkerLoadVerifyFlag,
                           long applicationStartElapsedTime,
                           long applicationStartMillisTime,
                           Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The version, channel and package name are hard-coded here and sent with crash reports,
        // so they must be kept in step with the build by hand.
        CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(getApplication());
        userStrategy.setAppVersion("5.13.3.1");
        userStrategy.setAppChannel("defaultFlavor");
        userStrategy.setAppPackageName("com.talderex.book.reader");

        // Both calls take AppInfo's debug flag, so debug builds are marked as development devices
        // and Bugly starts in debug mode.
        Bugly.setIsDevelopmentDevice(getApplication(), AppInfo.isDebug());
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", AppInfo.isDebug(), userStrategy);

        // The implementation is registered before accelerateLoginPage, so the preload call runs
        // against it.
        AliyunPhoneNumberAuthHelper.INSTANCE.registerImpl(new AliyunPhoneNumberAuthImpl(getApplication()));
        AliyunPhoneNumberAuthHelper.INSTANCE.accelerateLoginPage();
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);

        // MultiDex goes first so that classes in secondary dex files can be loaded once Tinker
        // installs.
        MultiDex.install(base);
        Beta.installTinker(this);
    }


    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }
}
