/*
 * Builds a device description from the OS name and version, the manufacturer and the model, joined
 * by semicolons, such as "Android;13;Maker;Model". HarmonyOS is detected by calling
 * com.huawei.system.BuildEx.getOsBrand through reflection. Its version is read through reflection
 * from android.os.SystemProperties, using the property hw_sc.build.platform.version.
 */
package com.drarovex.sdk.utils

import android.os.Build
import android.text.TextUtils

object SystemManager {

    private fun isHarmonyOs(): Boolean {
        try {
            val buildExClass = Class.forName("com.huawei.system.BuildEx")
            val osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass)
            return "Harmony".equals(osBrand.toString(), ignoreCase = true)
        } catch (e: Throwable) {
        }
        // Any reflection failure, such as the class not existing, counts as not HarmonyOS.
        return false
    }

    private fun getDeviceVendor(): String {
        return Build.MANUFACTURER
    }

    private fun getSystemVersion(): String {
        return (if (isHarmonyOs()) {
            "HarmonyOS;" + getHarmonyVersion()
        } else {
            "Android;" + Build.VERSION.RELEASE
        })
    }

    private fun getSystemModel(): String {
        return Build.MODEL
    }

    private fun getHarmonyVersion(): String? {
        return getProp("hw_sc.build.platform.version", "")
    }

    private fun getProp(property: String, defaultValue: String): String {
        var value: String = defaultValue
        try {
            val clz = Class.forName("android.os.SystemProperties")
            val get = clz.getDeclaredMethod("get", String::class.java)
            // The default value is kept when the property is empty or reflection throws.
            val result = get.invoke(clz, property) as String
            if (!TextUtils.isEmpty(result)) {
                value = result
            }
        } catch (t: Throwable) {

        }
        return value
    }

    fun getUserDevice(): String {
        //系统版本;手机制造厂;手机型号
        return getSystemVersion() + ";" + getDeviceVendor() + ";" + getSystemModel()
    }
}
