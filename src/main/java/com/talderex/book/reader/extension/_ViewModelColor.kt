/*
 * Holds three colors, each picking a dark-mode or a light-mode resource. Values are read once,
 * when the object is first used, so a later theme switch leaves them unchanged.
 */
package com.talderex.book.reader.extension

import com.talderex.book.reader.R
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ThemedUtils

object _ViewModelColor {
    val grayBlack = if (ThemedUtils.isUsingDarkMode()) {
        Res.getColor(R.color.gray)
    } else {
        Res.getColor(R.color.gray_black)
    }
    val gray = if (ThemedUtils.isUsingDarkMode()) {
        Res.getColor(R.color.gray_black_50)
    } else {
        Res.getColor(R.color.gray)
    }
    val blue15 = if (ThemedUtils.isUsingDarkMode()) {
        Res.getColor(R.color.gray_black_105)
    } else {
        Res.getColor(R.color.blue_15)
    }
}
