/*
 * Decides whether a device is a Smartisan phone new enough for this push channel and wraps
 * registration, unregistration and push on/off calls to the a_2 singleton. The constructor reads
 * the PUSH_APPID manifest metadata into appId, which register passes on, so construction must come
 * first. checkSTDevice checks the brand, reads the system version by reflection and compares it
 * with 7.2.0 through compareVersions. getToken only returns the token field, which starts empty.
 */
package com.igexin.assist.control.st;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.a.a.a_2;
import com.igexin.assist.control.AbstractPushManager;

import java.lang.reflect.Method;

public class SmartisanPushManager implements AbstractPushManager {

    public static final String TAG = "Assist_ST";
    /**
     * Lowercased once so the match against the lowercased Build.BRAND ignores case.
     */
    public static final String SMARTISAN = "Smartisan".toLowerCase();

    public static final String PLUGIN_VERSION = "1.0.1";
    public static final String SMARTISAN_VERSION = "1.0.0";
    private String appId = "";


    String token = "";

    public SmartisanPushManager(Context context) {
        try {
            Log.d(TAG, "Smartisan plugin init, version = " + PLUGIN_VERSION + " Smartisian sdk version" + ":" + SMARTISAN_VERSION);
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing metaData bundle (NullPointerException) or a non-String value
            // (ClassCastException) is swallowed by the catch, leaving appId as the empty string.
            appId = (String) appInfo.metaData.get("PUSH_APPID");
        } catch (Throwable localThrowable) {
        }
    }

    public void unregister(Context context) {
        a_2.a().a(context.getApplicationContext(), new b(this));
    }

    public void register(Context context) {
        a_2.a().a(context.getApplicationContext(), appId, null, null, new a(this, context));
    }

    @Override
    public String getToken(Context context) {
        return token;
    }

    @Override
    public void setSilentTime(Context context, int beginHour, int duration) {
    }

    @Override
    public void turnOnPush(Context context) {
        // A null context is ignored with no callback at all; turnOffPush does the same.
        if (null != context) {
            a_2.a().a(context, new c(this));
        }
    }

    @Override
    public void turnOffPush(Context context) {
        if (null != context) {
            a_2.a().b(context, new d(this));
        }
    }

    public static boolean checkSTDevice(Context context){
        boolean isST = false;
        try {
            // Checking the brand first means non-Smartisan devices never reach the reflective
            // property lookup.
            if (!TextUtils.equals(SMARTISAN, Build.BRAND.toLowerCase())) {
                return false;
            }
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getMethod("get", String.class, String.class);

            method.setAccessible(true);

            // When the property is absent the default "unknown" comes back; it fails the version
            // regex, compareVersions returns -2, and the device is not treated as Smartisan.
            String smartisanVerString = (String)method.invoke(null, "ro.smartisan.version", "unknown");
            Log.d(TAG, "smartisan version:" + smartisanVerString);

            // For example "7.2.0-beta" compares as "7.2.0", giving 0 and true; "7.1.9" gives -1
            // and false.
            if (compareVersions(smartisanVerString, "7.2.0") >= 0) {
                isST = true;
            }
        } catch (Throwable e) {
        }

        return isST;
    }

    /**
     * compare two version
     * @param preVersion
     * @param lastVersion
     * @return 0-equal to, 1-greater than, -1-less than, -2-illegal version
     */
    public static int compareVersions(String preVersion, String lastVersion) {
        int result = 0;
        // Only the part before the first '-' of preVersion is kept, while lastVersion is used
        // whole.
        String curVersionNO = preVersion.split("-")[0].trim();
        String lastVersionNO = lastVersion.trim();

        String regex = "([0-9]+)?((\\.[0-9]+)*)?";
        //检查版本号格式是否合法
        if (!(curVersionNO.matches(regex) && lastVersionNO.matches(regex))){
            //illegal version
            return -2;
        }

        String[] curVersions = curVersionNO.split("\\.");
        String[] lastVersions = lastVersionNO.split("\\.");
        int curVersionLength = curVersions.length;
        int lastVersionLength = lastVersions.length;
        int maxLength = curVersionLength > lastVersionLength ? curVersionLength : lastVersionLength;
        for (int i = 0; i < maxLength; i++) {
            // Matching positions are compared numerically; an overlong component makes parseInt
            // throw, which checkSTDevice's catch turns into false.
            if ((i < curVersionLength) && (i < lastVersionLength)) {
                int curCompareNO = Integer.parseInt(curVersions[i]);
                int lastCompareNO = Integer.parseInt(lastVersions[i]);
                if (curCompareNO > lastCompareNO) {
                    result = 1;
                    break;
                } else if (curCompareNO < lastCompareNO) {
                    result = -1;
                    break;
                }
            } else {
                // The longer version is greater only if an extra component is non-zero, so "7.2"
                // vs "7.2.0" stays 0 but "7.2.1" vs "7.2" gives 1.
                if (curVersionLength > lastVersionLength) {
                    for (int j = i; j < curVersionLength; j++) {
                        int curCompareNO = Integer.parseInt(curVersions[j]);//比较小版本号
                        if (curCompareNO > 0) {
                            result = 1;
                        }
                    }
                } else {
                    for (int j = i; j < lastVersionLength; j++) {
                        int lastCompareNO = Integer.parseInt(lastVersions[j]);//比较小版本号
                        if (lastCompareNO > 0) {
                            result = -1;
                        }
                    }
                }
                // All remaining positions belong to the longer version and were just scanned, so
                // the outer loop stops here.
                break;
            }
        }
        return result;
    }

}
