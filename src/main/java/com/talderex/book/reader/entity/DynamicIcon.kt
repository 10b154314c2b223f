/*
 * Icon URLs for light and dark themes, plus a size.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.util.ThemedUtils

data class DynamicIcon(
    val light_url: String,
    val dark_url: String?,
    val height: Int = -2,
    val width: Int = -2,
) {
    /**
     * Uses the dark URL only in dark mode when it is set, and the light URL otherwise.
     */
    val url: String
        get() = if (!ThemedUtils.isUsingDarkMode() || dark_url == null) {
            light_url
        } else {
            dark_url
        }
}
