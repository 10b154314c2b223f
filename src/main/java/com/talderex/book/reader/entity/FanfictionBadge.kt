/*
 * Describes a badge with light and dark image URLs and a numeric type, and picks the URL that fits
 * the current theme.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.util.ThemedUtils
import kotlin.annotation.AnnotationRetention

data class FanfictionBadge(
    val url: String,
    val dark_url: String,
    val type: Int,
): Identifiable {
    /**
     * Each badge reports the constant id 0, so all instances share one identity.
     */
    override val id: Any get() = 0

    /**
     * SOURCE retention keeps this annotation out of compiled classes, and its companion constants
     * name the numeric badge types.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class BadgeType {
        companion object {
            const val Firefly = 1
            const val Torch = 2
            const val Latern = 3
            const val Fireworks = 4
        }
    }

    /**
     * Falls back to url in light mode, or whenever dark_url is empty.
     */
    fun getBadgeUrl() = if (ThemedUtils.isUsingDarkMode() && dark_url.isNotEmpty()) {
        dark_url
    } else {
        url
    }
}
