/*
 * Gathers shared UI constants as top-level values: text sizes and paddings read from dimen
 * resources, divider and page padding sizes, Gravity and LayoutParams aliases, and the screen size
 * in dp and px. Every value is computed once, when this package's top-level values are first
 * loaded. Resources must therefore be reachable by then. getApp simply hands back the app value
 * kept alongside in this package.
 */
package com.talderex.book.reader.constant

import android.view.Gravity
import android.view.ViewGroup
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.libs.dipF
import com.talderex.book.reader.libs.intSize
import com.talderex.book.reader.libs.textSize
import com.talderex.book.reader.util.Res

/**
 * Each text size comes from its dimen resource through textSize at first load, so later changes to
 * resources or configuration leave it unchanged.
 */
val textSizeXhuge = textSize(R.dimen.general_font_size_xHuge)
val textSizeHuge = textSize(R.dimen.general_font_size_huge)
val textSizeLarge = textSize(R.dimen.general_font_size_large)
val textSizeNormal = textSize(R.dimen.general_font_size_normal)
val textSizeSNormal = textSize(R.dimen.general_font_size_s_normal)
val textSizeMedium = textSize(R.dimen.general_font_size_medium)
val textSizeSmall = textSize(R.dimen.general_font_size_small)
val textSizeTinyPlus = textSize(R.dimen.general_font_size_tiny_plus)
val textSizeTiny = textSize(R.dimen.general_font_size_tiny)

/**
 * Paddings and divider sizes are whole-number sizes taken through intSize, so code that lays out
 * views can use them directly.
 */
val horizontalPaddingHuge = intSize(R.dimen.general_subview_horizontal_padding_huge)
val horizontalPaddingXlarge = intSize(R.dimen.general_subview_horizontal_padding_xlarge)
val horizontalPaddingLarge = intSize(R.dimen.general_subview_horizontal_padding_large)
val horizontalPaddingMedium = intSize(R.dimen.general_subview_horizontal_padding_medium)
val horizontalPaddingNormal = intSize(R.dimen.general_subview_horizontal_padding_normal)
val horizontalPaddingSmall = intSize(R.dimen.general_subview_horizontal_padding_small)
val horizontalPaddingTiny = intSize(R.dimen.general_subview_horizontal_padding_tiny)

val verticalPaddingHuge = intSize(R.dimen.general_subview_vertical_padding_huge)
val verticalPaddingXlarge = intSize(R.dimen.general_subview_vertical_padding_xlarge)
val verticalPaddingLarge = intSize(R.dimen.general_subview_vertical_padding_large)
val verticalPaddingMedium = intSize(R.dimen.general_subview_vertical_padding_medium)
val verticalPaddingNormal = intSize(R.dimen.general_subview_vertical_padding_normal)
val verticalPaddingSmall = intSize(R.dimen.general_subview_vertical_padding_small)
val verticalPaddingTiny = intSize(R.dimen.general_subview_vertical_padding_tiny)

val horizontalDividerHeight = intSize(R.dimen.height_horizontal_divider)
val horizontalDividerAccentHeight = intSize(R.dimen.height_horizontal_divider_accent)
val verticalDividerWidth = intSize(R.dimen.width_vertical_divider)

val pageHorizontalPadding = intSize(R.dimen.page_horizontal_padding)
val pageHorizontalPaddingLarge = intSize(R.dimen.page_horizontal_padding_large)

/**
 * Short aliases let layout code write center or _top instead of the full Gravity names.
 */
val center = Gravity.CENTER
val centerHorizontal = Gravity.CENTER_HORIZONTAL
val centerVertical = Gravity.CENTER_VERTICAL
val _start = Gravity.START
val _left = Gravity.LEFT
val _right = Gravity.RIGHT
val _top = Gravity.TOP
val _bottom = Gravity.BOTTOM

/**
 * Aliases for the two special LayoutParams sizes.
 */
val _wrap_content = ViewGroup.LayoutParams.WRAP_CONTENT
val _match_parent = ViewGroup.LayoutParams.MATCH_PARENT

/**
 * Both sizes are in dp and are read only once, so a later rotation or resize does not update them.
 * isNarrowScreen compares the width with 320 dp: a 360 dp screen is not narrow and a 319 dp screen
 * is. The px values pass these dp numbers through dipF.
 */
val screenWidth: Int = Res.get().configuration.screenWidthDp
val screenHeight: Int = Res.get().configuration.screenHeightDp

/**
 * 屏幕是否过窄
 */
val isNarrowScreen = screenWidth < 320

/**
 * 屏幕宽度，单位：PX
 */
val screenWidthPX = screenWidth.dipF()

/**
 * 屏幕高度，单位：PX
 */
val screenHeightPx = screenHeight.dipF()

/**
 * The application, for callers that need a Context outside any page.
 */
fun getApp(): App = app
