/*
 * Describes one hot-search chart and its rows, picks the background color for the current theme,
 * and uses its type as its cache identity.
 */
package com.talderex.book.reader.entity.store.chart

import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.util.ThemedUtils

data class SearchHotChartItem(
    val dark_bg_color: String,
    val info: String?,
    val items: List<Item>,
    val light_bg_color: String,
    val title: String,
    val type: String,
    val width: Float,
    val name: String
) : Identifiable {
    fun getBgColor(): String {
        return if (!ThemedUtils.isUsingDarkMode()) {
            light_bg_color
        } else {
            dark_bg_color
        }
    }

    /**
     * Two charts with the same type share one identity.
     */
    override val id: Any
        get() = type
}
