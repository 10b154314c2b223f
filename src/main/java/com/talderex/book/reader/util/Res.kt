package com.talderex.book.reader.util

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.ArrayRes
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import com.talderex.book.reader.app.App
import com.talderex.book.reader.theme.Theme

/**
 * The app's resources. Colours and drawables follow the current theme: outside the reader the day
 * or night theme (ThemedUtils.isUsingDarkMode), in the reader its colour theme (Theme), whose dark
 * themes read the night resources. Themed arrays ("*_arr", "reader_color_array_*") give one entry
 * per theme, see Theme.
 */
object Res {
    private var dayResources: Resources? = null
    private var nightResources: Resources? = null

    @JvmStatic
    fun get(): Resources = App.get().resources

    @JvmStatic
    val displayMetrics: DisplayMetrics
        get() = get().displayMetrics

    /**
     * The resources for the day or the night configuration of the application.
     */
    private fun themed(night: Boolean): Resources {
        val cached = if (night) nightResources else dayResources
        if (cached != null) return cached
        val app = App.get()
        val config = Configuration(app.resources.configuration)
        config.uiMode = (config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or
                if (night) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
        val resources = app.createConfigurationContext(config).resources
        if (night) nightResources = resources else dayResources = resources
        return resources
    }

    private fun current(inReader: Boolean = false): Resources =
        themed(if (inReader) Theme.isReaderNight() else ThemedUtils.isUsingDarkMode())

    @JvmStatic
    fun getString(id: Int): String = get().getString(id)

    @JvmStatic
    fun getString(id: Int, vararg args: Any?): String = get().getString(id, *args)

    @JvmStatic
    @ColorInt
    infix fun getColor(id: Int): Int = getColor(id, false)

    /**
     * With [inReader], the colour follows the reader's theme instead of the app's. [id] is a colour
     * or a themed colour array, whose entry for the theme is taken.
     */
    @JvmStatic
    @ColorInt
    fun getColor(id: Int, inReader: Boolean): Int =
        if (get().getResourceTypeName(id) == "array") {
            themedArray(id, if (inReader) Theme.readerColorIndex() else Theme.appColorIndex()) { array, index ->
                array.getColor(index, Color.TRANSPARENT)
            }
        } else {
            current(inReader).getColor(id, null)
        }

    @JvmStatic
    fun getColorStateList(@ColorRes id: Int): ColorStateList? = current().getColorStateList(id, null)

    @JvmStatic
    fun getColorDrawable(@ColorRes id: Int): ColorDrawable = ColorDrawable(getColor(id))

    @JvmStatic
    fun getDrawable(@DrawableRes id: Int): Drawable = current().getDrawable(id, null)

    @JvmStatic
    fun getDimension(id: Int): Float = get().getDimension(id)

    @JvmStatic
    fun getDimensionPixelSize(id: Int): Int = get().getDimensionPixelSize(id)

    @JvmStatic
    fun getAnimation(id: Int): Animation = AnimationUtils.loadAnimation(App.get(), id)

    /**
     * A colour from a themed colour array, or a colour, for the reader's current theme.
     */
    @JvmStatic
    @ColorInt
    fun getReaderColor(id: Int): Int = getColor(id, true)

    @JvmStatic
    fun getReaderColorStateList(@ArrayRes arrayRes: Int): ColorStateList? =
        themedArray(arrayRes, Theme.readerColorIndex()) { array, index -> array.getColorStateList(index) }

    /**
     * A drawable from a themed drawable array, for the reader's current theme.
     */
    @JvmStatic
    fun getReaderDrawable(@ArrayRes arrayRes: Int): Drawable? =
        themedArray(arrayRes, Theme.readerColorIndex()) { array, index -> array.getDrawable(index) }

    /**
     * The entry of a themed colour array for the app's day or night theme.
     */
    @JvmStatic
    @ColorInt
    fun getThemedArrayColor(@ArrayRes arrayRes: Int): Int = themedArray(arrayRes, Theme.appColorIndex()) { array, index ->
        array.getColor(index, Color.TRANSPARENT)
    }

    @JvmStatic
    fun getThemedArrayDrawable(@ArrayRes arrayRes: Int): Drawable? =
        themedArray(arrayRes, Theme.appColorIndex()) { array, index -> array.getDrawable(index) }

    /**
     * An array shorter than the themes gives its last entry to the themes past its end.
     */
    private fun <T> themedArray(arrayRes: Int, themeIndex: Int, read: (android.content.res.TypedArray, Int) -> T): T {
        val array = get().obtainTypedArray(arrayRes)
        try {
            return read(array, themeIndex.coerceAtMost(array.length() - 1).coerceAtLeast(0))
        } finally {
            array.recycle()
        }
    }

    /**
     * [colorOrAttr] is a colour resource, or an attribute of the app theme that names a colour.
     */
    @JvmStatic
    fun getDrawableWithTint(@DrawableRes id: Int, colorOrAttr: Int): Drawable =
        tint(getDrawable(id), resolveColor(App.get(), colorOrAttr))

    @JvmStatic
    fun getDrawableWithThemedTint(context: Context, @DrawableRes id: Int, @AttrRes attr: Int): Drawable =
        tint(getThemeDrawable(context, id) ?: getDrawable(id), getThemeColor(context, attr))

    @JvmStatic
    fun getDrawableWithTintInReader(drawable: Drawable, @ArrayRes colorArrayRes: Int): Drawable =
        tint(drawable, getReaderColor(colorArrayRes))

    @JvmStatic
    fun getReaderDrawableWithTint(@DrawableRes id: Int, @ArrayRes colorArrayRes: Int): Drawable? =
        tint(getDrawable(id), getReaderColor(colorArrayRes))

    private fun tint(drawable: Drawable, @ColorInt color: Int): Drawable {
        val wrapped = DrawableCompat.wrap(drawable.mutate())
        DrawableCompat.setTint(wrapped, color)
        return wrapped
    }

    private fun resolveColor(context: Context, colorOrAttr: Int): Int =
        if (get().getResourceTypeName(colorOrAttr) == "attr") getThemeColor(context, colorOrAttr) else getColor(colorOrAttr)

    /**
     * A colour named by an attribute of the context's theme (which follows the page's night mode).
     */
    @JvmStatic
    @ColorInt
    fun getThemeColor(context: Context?, @AttrRes attr: Int): Int {
        val ctx = context ?: App.get()
        val value = TypedValue()
        if (!ctx.theme.resolveAttribute(attr, value, true)) {
            return Color.TRANSPARENT
        }
        return if (value.resourceId != 0) ContextCompat.getColor(ctx, value.resourceId) else value.data
    }

    @JvmStatic
    fun getThemeColorOverridingAlpha(context: Context?, @AttrRes attr: Int, alpha: Float): Int =
        getColorIntOverridingAlpha(getThemeColor(context, attr), alpha)

    /**
     * A drawable resolved in the context's theme, so night resources apply on a night page.
     */
    @JvmStatic
    fun getThemeDrawable(context: Context?, @DrawableRes id: Int): Drawable? =
        ContextCompat.getDrawable(context ?: App.get(), id)

    @JvmStatic
    fun getColorOverridingAlpha(@ColorRes id: Int, alpha: Float): Int = getColorIntOverridingAlpha(getColor(id), alpha)

    /**
     * The colour with its alpha replaced by [alpha] (0 to 1).
     */
    @JvmStatic
    fun getColorIntOverridingAlpha(@ColorInt color: Int, alpha: Float): Int =
        ColorUtils.setAlphaComponent(color, (alpha.coerceIn(0f, 1f) * 255).toInt())

    /**
     * "#RRGGBB" or "#AARRGGBB"; a missing or malformed string gives transparent.
     */
    @JvmStatic
    @ColorInt
    fun parseColor(color: String?): Int = parseColorOrNull(color) ?: Color.TRANSPARENT

    @JvmStatic
    @ColorInt
    fun parseColor(color: String?, @ColorRes defaultColorRes: Int): Int = parseColorOrNull(color) ?: getColor(defaultColorRes)

    /**
     * The light colour in the day theme, the dark one at night.
     */
    @JvmStatic
    @ColorInt
    fun parseColor(lightColor: String?, darkColor: String?): Int =
        parseColor(if (ThemedUtils.isUsingDarkMode()) darkColor else lightColor)

    @JvmStatic
    @JvmOverloads
    fun parseColorOverridingAlpha(color: String?, alpha: Float, @ColorRes defaultColorRes: Int = 0): Int {
        val parsed = parseColorOrNull(color) ?: if (defaultColorRes != 0) getColor(defaultColorRes) else Color.TRANSPARENT
        return getColorIntOverridingAlpha(parsed, alpha)
    }

    private fun parseColorOrNull(color: String?): Int? {
        if (color.isNullOrBlank()) return null
        return try {
            Color.parseColor(if (color.startsWith("#")) color else "#$color")
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Turns "#RRGGBBAA" (as the server sends it) into "#AARRGGBB" for parseColor; other strings
     * pass unchanged.
     */
    @JvmStatic
    fun rgbaToArgbColor(color: String?): String {
        if (color == null) return ""
        val hex = color.removePrefix("#")
        return if (hex.length == 8) "#" + hex.substring(6) + hex.substring(0, 6) else color
    }
}
