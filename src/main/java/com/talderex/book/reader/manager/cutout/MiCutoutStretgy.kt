/*
 * Detects a Xiaomi notch from the ro.miui.notch system property or from the model name, and reads
 * its height from platform dimension resources.
 */
package com.talderex.book.reader.manager.cutout

import android.app.Activity
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.helper.ReflectHelper

class MiCutoutStretgy:CutoutStretgy {
    /**
     * Matched as a case-insensitive substring, so any model containing "A2" counts as notched even
     * when the property is not 1.
     */
    private val KNOWN_NOTCH_DEVICE= arrayOf("A2")
    override fun hasCutout(activity: Activity): Boolean {
        val property = ReflectHelper.getProperty("ro.miui.notch", 0)
        val xiaomiNotchPropertyIsEnable = property == 1
        val model = DeviceHelper.deviceModel
        val xiaomiModelIsNotchModel = KNOWN_NOTCH_DEVICE.any { model.contains(it, ignoreCase = true) }
        return xiaomiNotchPropertyIsEnable || xiaomiModelIsNotchModel
    }

    override fun cutoutHeight(activity: Activity): Int {
        var ret = 0

        // getIdentifier returns 0 when no such resource exists, which leads to the
        // status_bar_height fallback; if neither resource exists, the height is 0.
        var resourceId = activity.resources.getIdentifier("notch_height", "dimen", "android")
        if (resourceId > 0) {
            ret = activity.resources.getDimensionPixelSize(resourceId)
        } else {
            resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                ret = activity.resources.getDimensionPixelSize(resourceId)
            }
        }
        return ret
    }
}
