package com.talderex.book.reader.viewmodel.reader

import android.view.View
import androidx.annotation.ArrayRes
import androidx.annotation.DrawableRes
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App

/**
 * Data for one toggle item in the reader's more-settings panel; the listener decides whether a
 * click flips the on/off state.
 */
data class ReaderMoreSettingItem(
        val isStatusOn: Boolean,

        val titleOn: CharSequence,
        val titleOff: CharSequence,

        // Icon resource for the setting item.
        @DrawableRes
        val iconOn: Int,

        // Icon resource for the setting item under night mode.
        @DrawableRes
        val iconOnNightMode: Int,

        @DrawableRes
        val iconOff: Int,

        // Status text shown for the on / off status.
        val statusTextOn: CharSequence,
        val statusTextOff: CharSequence,

        val tag: String? = null,

        @ArrayRes
        val statusOnTintColorArray: Int? = DEFAULT_TINT_COLOR_ARRAY,

        // Icon color for the off status.
        @ArrayRes
        val statusOffTintColorArray: Int? = DEFAULT_TINT_COLOR_ARRAY,

        // Icon color for the pressed status.
        @ArrayRes
        val statusPressedTintColorArray: Int? = PRESSED_TINT_COLOR_ARRAY,

        // Click listener callback for the item. The return value indicates if panel status can be flipped.
        val clickListener: (View, Boolean) -> Boolean
) {
    /**
     * These values are read once, when the companion is first touched, so a change of e-ink status
     * later has no effect.
     */
    companion object {

        // E-ink devices use their own color arrays.
        val COLOR_BLUE = if (!App.get().isEInkManufactur) {
            R.array.theme_blue_n
        } else {
            R.array.reader_color_array_black_eink
        }

        val DEFAULT_TINT_COLOR_ARRAY = if (!App.get().isEInkManufactur) {
            R.array.theme_blue_black_3e4347
        } else {
            R.array.reader_color_array_black_eink
        }

        /**
         * The condition is inverted compared to the two above; on e-ink the pressed tint uses the
         * white array rather than the default.
         */
        val PRESSED_TINT_COLOR_ARRAY = if (App.get().isEInkManufactur) {
            R.array.reader_color_array_white_eink
        } else {
            R.array.theme_blue_black_3e4347
        }
    }
}
