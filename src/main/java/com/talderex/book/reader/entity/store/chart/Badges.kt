/*
 * Holds a chart badge's text with light and dark colour strings, and picks the pair matching
 * ThemedUtils' dark-mode flag.
 */
package com.talderex.book.reader.entity.store.chart

import com.talderex.book.reader.util.ThemedUtils

data class Badges(val text: String,
                  val light_fg_color: String,
                  val dark_fg_color: String,
                  val light_bg_color: String,
                  val dark_bg_color: String
                  ) {
    /**
     * This is computed on every read, so a theme change shows up without building a new instance.
     */
    val bgColor: String get() {
        return if (!ThemedUtils.isUsingDarkMode()) {
            light_bg_color
        } else {
            dark_bg_color
        }
    }

    val textColor: String get() {
        return if (!ThemedUtils.isUsingDarkMode()) {
            light_fg_color
        } else {
            dark_fg_color
        }
    }
}
