package com.talderex.book.reader.manager.cutout

import android.app.Activity
import android.os.Build
import com.talderex.book.reader.helper.Logger

/**
 * The platform's display cutout (Android P and later): the height is the cutout's safe inset at
 * the top of the window.
 */
class CutoutAndroidStrategy : CutoutStretgy {
    override fun hasCutout(activity: Activity): Boolean = cutoutHeight(activity) > 0

    override fun cutoutHeight(activity: Activity): Int {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return 0
        }
        return try {
            activity.window.decorView.rootWindowInsets?.displayCutout?.safeInsetTop ?: 0
        } catch (e: Exception) {
            Logger.e(e)
            0
        }
    }
}
