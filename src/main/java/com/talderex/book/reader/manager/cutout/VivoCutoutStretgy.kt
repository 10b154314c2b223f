/*
 * Detects a Vivo notch by calling FtFeature.isFeatureSupport through reflection and reports a
 * fixed height given in dip.
 */
package com.talderex.book.reader.manager.cutout

import android.app.Activity
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.libs.dipF

class VivoCutoutStretgy : CutoutStretgy {
    val DEFAULT_HEIGHT = 27

    override fun hasCutout(activity: Activity): Boolean {
        var ret = false
        try {
            val classLoader = activity.classLoader
            val huaweiUtil = classLoader.loadClass("android.util.FtFeature")
            val get = huaweiUtil.getMethod("isFeatureSupport", Int::class.javaPrimitiveType)
            // On an Exception (logged) or any other Throwable (ignored), ret stays false.
            ret = get.invoke(huaweiUtil, 0x00000020) as Boolean
        } catch (e: Exception) {
            Logger.e(e)
        } catch (e: Throwable) {
        }
        return ret
    }

    override fun cutoutHeight(activity: Activity): Int {
        var ret = 0
        // Checks the feature again, so this returns 0 on a device without it even when called on
        // its own.
        if (hasCutout(activity)) {
            // dipF converts the 27 and toInt truncates the result to whole pixels.
            ret = DEFAULT_HEIGHT.dipF().toInt()
        }
        return ret

    }
}
