/*
 * Holds a badge's text with light and dark colour pairs, and exposes the pair that matches the
 * current theme.
 */
package com.talderex.book.reader.entity.store.chart

import com.talderex.book.reader.util.ThemedUtils

data class Badge(
    val dark_bg_color: String,
    val dark_fg_color: String,
    val light_bg_color: String,
    val light_fg_color: String,
    val text: String
) {
    /**
     * Checked on every read, so the colour follows a theme switch without rebuilding the badge.
     */
    val bgColor get() = if (!ThemedUtils.isUsingDarkMode) light_bg_color else dark_bg_color
    val textColor get() = if (!ThemedUtils.isUsingDarkMode) light_fg_color else dark_fg_color
}
