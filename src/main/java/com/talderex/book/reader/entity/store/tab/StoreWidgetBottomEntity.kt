/*
 * Holds the text, link and background theme for the bottom row of a store widget, and builds
 * tracking data from its link.
 */
package com.talderex.book.reader.entity.store.tab

import com.talderex.book.reader.R
import com.talderex.book.reader.extension.encodeUri
import com.talderex.book.reader.tracking.Trackable
import org.json.JSONObject

data class StoreWidgetBottomEntity(
    val text: String? = "",
    val uri: String? = "",
    val backgroundTheme: Int = R.array.topic_widget_bg_theme_normal,
    val showBottomDivider: Boolean = true
) : Trackable {
    var trackableData = JSONObject()

    /**
     * Each read writes the encoded uri into trackableData and returns that same object, so any
     * other keys callers put there stay.
     */
    override val trackingData: JSONObject
        get() = trackableData.apply {
            put("uri", uri.encodeUri())
        }
}
