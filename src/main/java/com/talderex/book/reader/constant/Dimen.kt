package com.talderex.book.reader.constant

import android.content.Context
import android.util.TypedValue
import com.talderex.book.reader.app.App
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils

/**
 * Sizes of the system bars, in px.
 */
object Dimen {
    /**
     * The status bar height the system declares, read once.
     */
    @JvmField
    val STATUS_BAR_HEIGHT: Int = Res.get().getIdentifier("status_bar_height", "dimen", "android").let {
        if (it > 0) Res.get().getDimensionPixelSize(it) else Utils.dp2pixel(24f)
    }

    /**
     * The action bar height of the context's theme (the app's when none is given).
     */
    @JvmStatic
    @JvmOverloads
    fun getActionBarHeight(context: Context? = null): Int {
        val value = TypedValue()
        val ctx = context ?: App.get()
        return if (ctx.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            TypedValue.complexToDimensionPixelSize(value.data, ctx.resources.displayMetrics)
        } else {
            Utils.dp2pixel(56f)
        }
    }

    @get:JvmName("defaultActionBarHeight")
    val actionBarHeight: Int
        get() = getActionBarHeight()
}
