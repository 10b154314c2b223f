/*
 * Contract for the manufacturer strategies; CutoutManager calls cutoutHeight only after hasCutout
 * returns true.
 */
package com.talderex.book.reader.manager.cutout

import android.app.Activity

interface CutoutStretgy {
    fun hasCutout(activity: Activity): Boolean


    fun cutoutHeight(activity: Activity): Int
}
