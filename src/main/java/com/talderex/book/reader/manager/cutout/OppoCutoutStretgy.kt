/*
 * Detects an Oppo notch through a vendor system feature flag and reports a fixed height of 80 when
 * it is present.
 */
package com.talderex.book.reader.manager.cutout

import android.app.Activity

class OppoCutoutStretgy:CutoutStretgy {
    override fun hasCutout(activity: Activity): Boolean {
        return activity.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
    }

    override fun cutoutHeight(activity: Activity): Int {
        return if(hasCutout(activity)) 80 else 0
    }


}
