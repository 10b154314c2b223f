/*
 * Small helpers that do not depend on each other: unit conversion, price text, colour parsing,
 * keyboard and network checks, fonts and device ids. Size conversions read the screen density from
 * Res.displayMetrics. Price helpers take integer cents, turn them into an exact BigDecimal through
 * yuan and let a DecimalFormat pattern decide the decimals shown. The network checks ask the
 * ConnectivityManager, reached through the App context, about the active network. The install id
 * is stored in Pref.ofDevices, so it stays the same across calls and launches.
 */
package com.talderex.book.reader.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.talderex.book.reader.app.App
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.UUID

/**
 * Sizes, prices (held in cents: 300 is 3 yuan), the keyboard, the network and the device.
 */
object Utils {
    private const val KEY_DEVICE_UDID = "device_udid"

    /**
     * toInt truncates, so 1.5 dp at density 3 is 4.5 px and gives 4.
     */
    @JvmStatic
    fun dp2pixel(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Res.displayMetrics).toInt()

    @JvmStatic
    fun dp2pixel(dp: Int): Int = dp2pixel(dp.toFloat())

    /**
     * Adding 0.5 before truncating rounds to the nearest dp: 5 px at density 3 is 1.67, plus 0.5
     * is 2.17, which gives 2.
     */
    @JvmStatic
    fun px2dip(px: Float): Int = (px / Res.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun px2dip(px: Int): Int = px2dip(px.toFloat())

    /**
     * Moving the decimal point on a BigDecimal keeps 355 cents exactly 3.55. DecimalFormat rounds
     * half-even, so formatPrice2 gives "3.6" for 355 but "3.4" for 345.
     */
    private fun yuan(cents: Int): BigDecimal = BigDecimal(cents).movePointLeft(2)

    /**
     * 300 gives "3.00".
     */
    @JvmStatic
    fun formatPrice(cents: Int): String = DecimalFormat("0.00").format(yuan(cents))

    /**
     * This is the Long form of formatPrice, for amounts that may pass Int range; it cannot use
     * yuan, which takes an Int.
     */
    @JvmStatic
    fun formatPrice(cents: Long): String = DecimalFormat("0.00").format(BigDecimal(cents).movePointLeft(2))

    /**
     * 300 gives "¥3.00".
     */
    @JvmStatic
    fun formatPriceWithSymbol(cents: Int): String = "¥" + formatPrice(cents)

    /**
     * 300 gives "3", 350 gives "3.5", 355 gives "3.55".
     */
    @JvmStatic
    fun formatPriceIgnoreTrailingZeros(cents: Int): String = DecimalFormat("0.##").format(yuan(cents))

    /**
     * At most one decimal: 300 gives "3", 355 gives "3.6".
     */
    @JvmStatic
    fun formatPrice2(cents: Int): String = DecimalFormat("0.#").format(yuan(cents))

    /**
     * A discount rate in tenths, as shown before "折": 0.85 gives "8.5".
     */
    @JvmStatic
    fun formatDiscount(discount: Float): String = DecimalFormat("0.#").format(discount * 10)

    /**
     * The amount followed by its unit in [unitSizeDp].
     */
    @JvmStatic
    fun formatAmountStr(unit: String, unitSizeDp: Int, cents: Int): CharSequence {
        val text = RichText().append(formatPrice(cents)).append(' ')
        // start is taken after the space, so only the unit gets the size span. For 300 and "元" the
        // text is "3.00 元" and the span covers index 5 to 6.
        val start = text.length
        text.append(unit)
        // The true flag makes unitSizeDp read as dp, not px.
        text.setSpan(AbsoluteSizeSpan(unitSizeDp, true), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    /**
     * The currency icon followed by the amount.
     */
    @JvmStatic
    fun formatAmountStr(@DrawableRes iconRes: Int, cents: Int): CharSequence =
        RichText().appendIcon(iconRes).append(formatPrice(cents))

    /**
     * The colour, or [defaultColor] when the text is missing or not a colour.
     */
    @JvmStatic
    fun parseColorSafely(color: String?, defaultColor: Int): Int {
        // A blank or null value returns at once, so only non-blank text reaches parseColor and can
        // throw.
        if (color.isNullOrBlank()) return defaultColor
        return try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            defaultColor
        }
    }

    @JvmStatic
    fun isStartWithLatinOrNumber(text: CharSequence?): Boolean {
        val first = text?.firstOrNull() ?: return false
        // Only ASCII letters and digits count. Full-width digits or accented letters give false,
        // as do null and empty text.
        return first in 'a'..'z' || first in 'A'..'Z' || first in '0'..'9'
    }

    @JvmStatic
    fun showKeyBoard(view: View?) {
        view ?: return
        // Focus is requested first because the input method only opens for the view that has
        // focus.
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun showKeyBoard(activity: Activity?, view: View?) {
        // A finishing activity gets no keyboard.
        if (activity != null && !activity.isFinishing) showKeyBoard(view)
    }

    @JvmStatic
    fun hideKeyBoard(view: View?) {
        view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyBoard(activity: Activity?) {
        // Any view of the window carries the window token, so the decor view is used when nothing
        // has focus. A null activity passes null and does nothing.
        hideKeyBoard(activity?.currentFocus ?: activity?.window?.decorView)
    }

    /**
     * A custom JVM name is needed because this property's getter would otherwise be named
     * isNetworkAvailable and clash with the function below.
     */
    @get:JvmName("networkAvailable")
    val isNetworkAvailable: Boolean
        get() = isNetworkAvailable()

    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val cm = App.get().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // A missing service, no active network or no capabilities all count as offline.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork ?: return false) ?: return false
        // This checks that the network claims internet access, not that the connection has been
        // validated.
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun isUsingWifi(): Boolean {
        val cm = App.get().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork ?: return false) ?: return false
        // The result is true when the active network runs over Wi-Fi.
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    /**
     * Gives the text views of a page the app's sans-serif font.
     */
    @JvmStatic
    fun changeFonts(view: View?) {
        // The method recurses through every ViewGroup and sets fonts on TextViews; other views are
        // left as they are.
        when (view) {
            is TextView -> {
                // The bold flag is read from the current typeface, so bold text keeps its weight
                // in the new font.
                val bold = view.typeface?.isBold == true
                view.typeface = if (bold) Font.Typeface_SANS_SERIF_BOLD else Font.Typeface_SANS_SERIF
            }
            is ViewGroup -> for (i in 0 until view.childCount) changeFonts(view.getChildAt(i))
        }
    }

    /**
     * This install's id, made once and kept.
     */
    @JvmStatic
    fun getDeviceUDID(): String {
        val saved = Pref.ofDevices().getString(KEY_DEVICE_UDID, "")
        // A null or empty stored value counts as not yet made.
        if (!saved.isNullOrEmpty()) return saved
        // The first call makes a random UUID and stores it. Later calls return the stored one.
        return UUID.randomUUID().toString().also { Pref.ofDevices().set(KEY_DEVICE_UDID, it) }
    }

    /**
     * The result may be null when the system has no value for ANDROID_ID.
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(): String? = Settings.Secure.getString(App.get().contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * [percentage] percent of the memory the app may use, in bytes.
     */
    @JvmStatic
    fun getMemorySizeByPercentage(percentage: Int): Int = (Runtime.getRuntime().maxMemory() / 100 * percentage).toInt()

    /**
     * The class name of the activity on top of the app's task, or null.
     */
    @JvmStatic
    fun getTopActivity(context: Context): String? {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
        // appTasks lists only this app's tasks. The first task's top activity is used, and the
        // result is null when there are no tasks or no top activity.
        return am.appTasks.firstOrNull()?.taskInfo?.topActivity?.className
    }
}
