/*
 * Describes the header of a store widget (title, subtitle, link, themes and whether to show a more
 * button) and reports tracking data built from its link and title.
 */
package com.talderex.book.reader.entity.store.tab

import com.talderex.book.reader.R
import com.talderex.book.reader.extension.encodeUri
import com.talderex.book.reader.tracking.Trackable
import org.json.JSONObject

data class StoreWidgetTitleEntity(
    val title: String? = "",
    val subtitle: String? = "",
    val type: String? = "",
    val url: String? = "",
    val titleTheme: Int = R.array.topic_widget_title_theme_normal,
    val backgroundTheme: Int = R.array.topic_widget_bg_theme_normal,
    var showMoreBtn: Boolean = false
) : Trackable {
    var trackableData = JSONObject()

    /**
     * Each read puts uri and widget_title into trackableData itself, replacing only those two
     * keys, and returns that same object.
     */
    override val trackingData: JSONObject
        get() = trackableData.apply {
            put("uri", url.encodeUri())
            put("widget_title", title)
        }
}
