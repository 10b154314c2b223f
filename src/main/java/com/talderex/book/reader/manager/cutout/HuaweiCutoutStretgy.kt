/*
 * Asks Huawei's HwNotchSizeUtil class, loaded by reflection, whether the screen has a notch and
 * how large it is. If the class or method is missing, an Exception is logged and any other
 * Throwable is ignored, so hasCutout gives false and cutoutHeight gives 0.
 */
package com.talderex.book.reader.manager.cutout

import android.app.Activity
import com.talderex.book.reader.helper.Logger

class HuaweiCutoutStretgy : CutoutStretgy {
    override fun hasCutout(activity: Activity): Boolean {
        var ret = false
        try {
            val classLoader = activity.classLoader
            val huaweiUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val get = huaweiUtil.getMethod("hasNotchInScreen")
            ret = get.invoke(huaweiUtil) as Boolean
        } catch (e: Exception) {
            Logger.e(e)
        } catch (e: Throwable) {
        }

        return ret
    }

    override fun cutoutHeight(activity: Activity): Int {
        var ret = intArrayOf(0, 0)
        try {
            val classLoader = activity.classLoader
            val huaweiUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val get = huaweiUtil.getMethod("getNotchSize")
            ret = get.invoke(huaweiUtil) as IntArray
        } catch (e: Exception) {
            Logger.e(e)
        } catch (e: Throwable) {
        }

        // Element 1 of the returned array is used as the height; the {0, 0} default makes a failed
        // call return 0.
        return ret[1]
    }

}
