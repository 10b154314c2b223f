/*
 * Gathers short top-level helpers and Int or Date extensions that forward to resource, text,
 * price, view and date utilities, so callers can write R.string.x.str or 8.dipF. Where a function
 * and an extension with the same name would compile to the same JVM signature, @JvmName gives the
 * extension its own name.
 */
package com.talderex.book.reader.libs

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.ViewUtils
import java.util.Date

fun str(resId: Int): String = Res.getString(resId)

/** The string of this resource id, as str(resId). */
@JvmName("strOf")
fun Int.str(): String = str(this)

val Int.str: String
    get() = str(this)

/**
 * Divides pixels by the screen density, so 30 px at density 3.0 gives 10 dp.
 */
fun pixel2dp(pValue: Float) = pValue / Res.get().displayMetrics.density

/**
 * Multiplies dp by the density without rounding, so 10 at density 2.75 gives 27.5 px.
 */
fun dipF(dimen: Int): Float = dimen * app.resources.displayMetrics.density

fun dipF(dimen: Float): Float = dimen * app.resources.displayMetrics.density

@JvmName("dipFOf")
fun Int.dipF(): Float = dipF(this)

val Int.dipF: Float
    get() = dipF(this)

fun size(resId: Int): Float = Res.getDimension(resId)
fun intSize(resId: Int): Int = Res.getDimensionPixelSize(resId)

@JvmName("intSizeOf")
fun Int.intSize(): Int = intSize(this)
/**
 * Reads the dimension through size and converts it back to dp with pixel2dp, so 42 px at density
 * 3.0 gives 14.
 */
fun textSize(resId: Int): Float = pixel2dp(size(resId))


fun iconStr(iconResId: Int, strResId: Int): RichText = RichText.textWithIcon(iconResId, strResId)
fun iconStr(iconResId: Int, str: CharSequence?): RichText {
    // Null or whitespace-only text is replaced with an empty string, so RichText never receives
    // null here.
    return RichText.textWithIcon(iconResId, if (str.isNullOrBlank()) "" else str)
}


fun formatPrice(price: Int): CharSequence = Utils.formatPrice(price)
fun Int.formatPriceWithSymbol(): CharSequence = Utils.formatPriceWithSymbol(this)

fun showIf(condition: Boolean, view: View) = ViewUtils.showIf(condition, view)

fun formatDate(date: Date?): String = DateUtils.formatDate(date)

fun formatDateTime(date: Date?): String = DateUtils.formatDateTime(date)

@JvmName("formatDateOf")
fun Date?.formatDate(): String = DateUtils.formatDate(this)

@JvmName("formatDateTimeOf")
fun Date?.formatDateTime(): String = DateUtils.formatDateTime(this)

@ColorInt
fun getColor(@ColorRes colorRes: Int): Int {
    return Res.getColor(colorRes)
}

/**
 * The colour of a colour resource, for the current theme: R.color.blue_n.color.
 */
@get:JvmName("colorOf")
val Int.color: Int
    /**
     * The getter alone would compile to getColor(int) and clash with the getColor function above,
     * which is why it is renamed colorOf.
     */
    @ColorInt get() = Res.getColor(this)

/** The same as [color], called as a function: R.color.blue_n.getColor(). */
@JvmName("getColorOf")
@ColorInt
fun @receiver:ColorRes Int.getColor(): Int = Res.getColor(this)
