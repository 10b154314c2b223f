/*
 * Describes one store index tab and sorts URL tabs into kinds. TabColor turns its colour strings
 * into a header colour, a gradient background and a foreground colour chosen by dark mode.
 * initUrlMatcher builds a matcher only when url is non-empty and keeps it in sUriMatcher.
 * isWorksRecommendTab and isRankingTab then parse url and check for match code 902 or 904, so
 * before initUrlMatcher runs they return false.
 */
package com.talderex.book.reader.entity.store

import android.content.UriMatcher
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import com.talderex.book.reader.entity.DynamicIcon
import com.talderex.book.reader.extension.addWebUri
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ThemedUtils

data class IndexTabEntity(
    var text: String,
    val name: String,
    val channel: String,
    val icon: String?,
    val url: String?,
    val images: Images?,
    val colors: TabColor?,
    val query: String?
) : Identifiable {

    override val id: Any
        get() = 0

    data class Images(val normal: DynamicIcon, val selected: DynamicIcon?)

    data class TabColor(
        val fg_dark: String,
        val fg_light: String,
        val header_dark: String,
        val header_light: String
    ) {
        val headerColor: Int
            get() = Res.parseColor(
                Res.rgbaToArgbColor(header_light),
                Res.rgbaToArgbColor(header_dark)
            )

        /**
         * A new drawable is built on each read; its gradient runs from headerColor to a fixed pair
         * of neutral colours.
         */
        val headerBg: GradientDrawable
            get() = GradientDrawable().apply {
                gradientType = GradientDrawable.LINEAR_GRADIENT
                colors = intArrayOf(
                    headerColor, Res.parseColor(
                        "#F5F5F5", "#0D0D0D"
                    )
                )
            }

        /**
         * The theme is checked on each access, so the result follows a dark-mode switch without
         * rebuilding the entity.
         */
        val color: String
            get() = if (ThemedUtils.isUsingDarkMode()) {
                Res.rgbaToArgbColor(fg_dark)
            } else {
                Res.rgbaToArgbColor(fg_light)
            }

    }

    /**
     * Stays null until initUrlMatcher runs with a non-empty url; the tab checks below then see no
     * match.
     */
    private var sUriMatcher: UriMatcher? = null

    // Match code 902: works recommend pages, 904: chart pages
    fun initUrlMatcher() {
        if (!url.isNullOrEmpty()) {
            UriMatcher(UriMatcher.NO_MATCH).apply {
                addWebUri("works_recommend", 902)
                addWebUri("works_recommend/#", 902)
                addWebUri("ebook/#/works_recommends", 902)
                addWebUri("people/#/works_recommends", 902)
                addWebUri("charts/*", 904)
                sUriMatcher = this
            }
        }
    }

    fun isUrlTab(): Boolean = !url.isNullOrEmpty()

    fun isWorksRecommendTab(): Boolean {
        var bool = false
        try {
            if (isUrlTab()) {
                // Any exception from parsing or matching is swallowed, which leaves the result
                // false.
                if (sUriMatcher?.match(Uri.parse(url)) == 902) bool = true
            }
        } catch (ignore: Exception) {

        }
        return bool
    }

    /**
     * Same steps as isWorksRecommendTab, but it tests for code 904.
     */
    fun isRankingTab(): Boolean {
        var bool = false
        try {
            if (isUrlTab()) {
                if (sUriMatcher?.match(Uri.parse(url)) == 904) bool = true
            }
        } catch (ignore: Exception) {

        }
        return bool
    }

}
