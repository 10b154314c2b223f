/*
 * Extension functions that switch an ImageView or TextView between a normal look and a greyed,
 * disabled look in the reader. Each one sets isEnabled to the inverse of the condition. The
 * dynamic-dark variants differ only when disabled in image mode: there they use Theme's single
 * dynamic dark color instead of the gray array.
 */
@file:JvmName("ReaderViewDelegateKt")

package com.talderex.book.reader.delegate

import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.setTintColorArrayInReader
import com.talderex.book.reader.theme.Theme
import com.talderex.book.reader.util.Res

/**
 * true tints with the gray-50 array and disables the view; false restores the blue-black array and
 * enables it.
 */
fun ImageView.disableReaderImageIf(condition: Boolean) {
    setTintColorArrayInReader(this, if (condition) R.array.reader_color_array_gray_50 else R.array.theme_blue_black_3e4347)
    isEnabled = !condition
}

fun ImageView.disableReaderImageDynamicDarkIf(condition: Boolean) {
    if (condition) {
        // In image mode, ColorStateList.valueOf gives one fixed color, so the disabled tint does
        // not change with view state.
        if (Theme.isImageMode()) {
            imageTintList =
                ColorStateList.valueOf(Theme.readerBackgroundDynamicDarkColor)
        } else {
            imageTintList = Res.getReaderColorStateList(R.array.reader_color_array_gray_50)
        }
    } else {
        imageTintList = Res.getReaderColorStateList(R.array.theme_blue_black_3e4347)
    }
    isEnabled = !condition
}

/**
 * Mirrors the image variant for text color, using the same color source in each case.
 */
fun TextView.disableReaderTextDynamicDarkIf(condition: Boolean) {
    if (condition) {
        if (Theme.isImageMode()) {
            setTextColor(Theme.readerBackgroundDynamicDarkColor)
        } else {
            setTextColor(Res.getReaderColorStateList(R.array.reader_color_array_gray_50))
        }
    } else {
        setTextColor(Res.getReaderColorStateList(R.array.theme_blue_black_3e4347))
    }
    isEnabled = !condition
}
