// Stands in for the dictionary SDK's display helpers (com.drarovex.sdk.utils.UIUtils, not served
// by any registry): unit conversions and screen sizes from the display metrics.
package com.drarovex.sdk.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

object UIUtils {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = dp2px(context, dp.toFloat())

    @JvmStatic
    fun sp2Px(context: Context, sp: Int): Int = spToPx(context.resources, sp).toInt()

    @JvmStatic
    fun spToPx(resources: Resources, sp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), resources.displayMetrics)

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = context?.resources?.displayMetrics?.heightPixels ?: 0

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val resources = context?.resources ?: return 0
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
