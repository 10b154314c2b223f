package com.talderex.book.reader.extension

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ArrayRes
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import com.talderex.book.reader.R
import com.talderex.book.reader.drawable.ThemedRoundCornerColorDrawable
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.theme.Theme
import com.talderex.book.reader.theme.ThemedAttrs
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ThemedUtils

// Themed colour arrays hold one entry per theme (see Theme). The app's day/night switch restarts
// the pages, so app-themed views are coloured once; reader-themed views are recoloured on each
// reader theme change through the arrays kept in ThemedAttrs (ThemedUtils.updateReaderViewTree).

/**
 * The text colour array, 0 when none is set.
 */
var TextView.textColorArray: Int
    get() = ThemedAttrs.ofView(this).get(R.attr.textColorArray) ?: 0
    set(@ArrayRes value) {
        ThemedAttrs.ofView(this).append(R.attr.textColorArray, value).updateView()
    }

/** Null takes the colour array off, leaving the text colour as set. */
@JvmName("changeTextColorArray")
fun TextView.setTextColorArray(@ArrayRes arrayRes: Int?) {
    if (arrayRes == null) {
        ThemedAttrs.ofView(this).remove(R.attr.textColorArray)
    } else {
        textColorArray = arrayRes
    }
}

fun TextView.setTextColorArrayInReader(@ArrayRes arrayRes: Int) {
    ThemedAttrs.ofReaderView(this).append(R.attr.textColorArray, arrayRes).updateReaderView()
}

@JvmName("setTextColorArrayInReaderOf")
fun setTextColorArrayInReader(view: TextView, @ArrayRes arrayRes: Int) = view.setTextColorArrayInReader(arrayRes)

/**
 * Keeps the present text colour, and stops later theme updates from changing it.
 */
fun TextView.removeTextColorArray() {
    ThemedAttrs.ofView(this).remove(R.attr.textColorArray)
}

fun TextView.setTextColorHintArray(@ArrayRes arrayRes: Int) {
    setHintTextColor(Res.getReaderColor(arrayRes))
}

var View.backgroundColorArray: Int
    get() = ThemedAttrs.ofView(this).get(R.attr.backgroundColorArray) ?: 0
    set(@ArrayRes value) {
        ThemedAttrs.ofView(this).append(R.attr.backgroundColorArray, value).updateView()
    }

@JvmName("changeBackgroundColorArray")
fun View.setBackgroundColorArray(@ArrayRes arrayRes: Int) {
    backgroundColorArray = arrayRes
}

fun View.setBackgroundColorArrayInReader(@ArrayRes arrayRes: Int) {
    ThemedAttrs.ofReaderView(this).append(R.attr.backgroundColorArray, arrayRes).updateReaderView()
}

/**
 * The reader background: in the picture themes, the colour drawn from the picture (light or dark),
 * otherwise the array's entry for the reader theme.
 */
fun View.setBackgroundDynamicColorArrayInReader(@ArrayRes arrayRes: Int) {
    setBackgroundColor(
        when {
            !Theme.isImageMode() -> Res.getReaderColor(arrayRes)
            Theme.isReaderNight() -> Theme.getReaderBackgroundDynamicDarkColor()
            else -> Theme.getReaderBackgroundDynamicLightColor()
        }
    )
}

fun View.setBackgroundDrawableArray(@ArrayRes arrayRes: Int) {
    ThemedAttrs.ofView(this).append(R.attr.backgroundDrawableArray, arrayRes).updateView()
}

fun View.setBackgroundDrawableArrayInReader(@ArrayRes arrayRes: Int) {
    ThemedAttrs.ofReaderView(this).append(R.attr.backgroundDrawableArray, arrayRes).updateReaderView()
}

fun ImageView.setSrcArrayInReader(@ArrayRes arrayRes: Int) {
    ThemedAttrs.ofReaderView(this).append(R.attr.drawableArray, arrayRes).updateReaderView()
}

fun ImageView.setTintColorArrayInReader(@ArrayRes arrayRes: Int) {
    imageTintList = ColorStateList.valueOf(Res.getReaderColor(arrayRes))
}

@JvmName("setTintColorArrayInReaderOf")
fun setTintColorArrayInReader(view: ImageView, @ArrayRes arrayRes: Int) = view.setTintColorArrayInReader(arrayRes)

fun ImageView.removeTintColorArray() {
    imageTintList = null
}

/**
 * Tints the image with a colour resource.
 */
fun ImageView.tintColor(@ColorRes colorRes: Int) = tintIntColor(Res.getColor(colorRes))

fun ImageView.tintIntColor(@ColorInt color: Int) {
    imageTintList = ColorStateList.valueOf(color)
}

fun ImageView.themedTintColor(@AttrRes attr: Int) = tintIntColor(Res.getThemeColor(context, attr))

@ColorInt
fun View.getThemedColor(@AttrRes attr: Int): Int = Res.getThemeColor(context, attr)

@ColorInt
fun Context.getThemedColor(@AttrRes attr: Int): Int = Res.getThemeColor(this, attr)

@ColorInt
fun View.themedColor(@AttrRes attr: Int): Int = getThemedColor(attr)

/** The themed colour of attr with its alpha replaced by alpha (0..1). */
fun View.getThemeColorOverridingAlpha(@AttrRes attr: Int, alpha: Float): Int =
    Res.getThemeColorOverridingAlpha(context, attr, alpha)

/** The same colour, with the view, context or fragment whose theme resolves it passed in first. */
@ColorInt
@JvmName("getThemedColorOfView")
fun getThemedColor(view: View, @AttrRes attr: Int): Int = view.getThemedColor(attr)

@ColorInt
@JvmName("getThemedColorOfContext")
fun getThemedColor(context: Context, @AttrRes attr: Int): Int = context.getThemedColor(attr)

@ColorInt
fun getThemedColor(fragment: Fragment, @AttrRes attr: Int): Int = Res.getThemeColor(fragment.context, attr)

/**
 * The drawable as this view's theme (day or night) resolves it.
 */
fun View.getThemedDrawable(@DrawableRes id: Int): Drawable? = Res.getThemeDrawable(context, id)

@JvmName("getThemedDrawableOf")
fun getThemedDrawable(view: View, @DrawableRes id: Int): Drawable? = view.getThemedDrawable(id)

/**
 * Dims the image in night mode.
 */
var ImageView.autoDimInNightMode: Boolean
    get() = colorFilter == ThemedUtils.NIGHT_MODE_COLOR_FILTER
    set(value) {
        colorFilter = if (value && ThemedUtils.isUsingDarkMode()) ThemedUtils.NIGHT_MODE_COLOR_FILTER else null
    }

@JvmName("changeAutoDimInNightMode")
fun ImageView.setAutoDimInNightMode(value: Boolean) {
    autoDimInNightMode = value
}

/**
 * The shadow in the theme's shadow colour (shadow colours need API 28).
 */
fun View.customShadowColor() = shadowColor(Res.getThemeColor(context, R.attr.shadow_color))

fun View.transparentShadowColor() = shadowColor(Color.TRANSPARENT)

private fun View.shadowColor(@ColorInt color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        outlineAmbientShadowColor = color
        outlineSpotShadowColor = color
    }
}

/**
 * A rounded blue 5 background (the theme's pale fill); on e-ink, which shows no pale tints, a
 * square white one with a black border.
 */
fun View.backgroundWhiteBlue5EinkAdapted(radius: Int) {
    background = GradientDrawable().apply {
        if (DeviceHelper.isEInk) {
            setColor(Color.WHITE)
            setStroke(1.dp, Color.BLACK)
        } else {
            cornerRadius = radius.dp.toFloat()
            setColor(Res.getThemeColor(context, R.attr.blue5_f8f9f9))
        }
    }
}

/**
 * Thumb and track in the app theme's accent and gray.
 */
fun SwitchCompat.adaptTheme() {
    colorSwitch(Res.getThemeColor(context, R.attr.blue_n), Res.getThemeColor(context, R.attr.gray_a6a6a6))
}

/**
 * Thumb and track in the reader theme's colours, for switches on the reader's panels.
 */
fun SwitchCompat.adaptReaderColor() {
    colorSwitch(Res.getReaderColor(R.array.blue_n_arr), Res.getReaderColor(R.array.reader_theme_secondary_text_color))
}

private fun SwitchCompat.colorSwitch(@ColorInt on: Int, @ColorInt off: Int) {
    val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
    thumbTintList = ColorStateList(states, intArrayOf(on, Color.WHITE))
    trackTintList = ColorStateList(states, intArrayOf(on, off))
}

/**
 * Turns the border of a ThemedRoundCornerColorDrawable background on or off.
 */
fun View.setRoundCornerStroke(show: Boolean) {
    (background as? ThemedRoundCornerColorDrawable)?.setStrokeEnabled(show)?.invalidateSelf()
}

fun View.setRoundCornerStrokeColorArray(@ArrayRes arrayRes: Int) {
    (background as? ThemedRoundCornerColorDrawable)?.setStrokeColor(ColorStateList.valueOf(Res.getThemedArrayColor(arrayRes)))?.invalidateSelf()
}
