/*
 * Describes a sub-card title whose tracking data adds the title text and the encoded link uri to
 * the base tracking fields, with a click handler that is set after construction.
 */
package com.talderex.book.reader.entity.store.chart

import com.talderex.book.reader.extension.encodeUri
import com.talderex.book.reader.tracking.BaseTrackableWidget

import org.json.JSONObject

data class WidgetSubCardTitle(
    val text: String,
    val link: TitleLink?
) : BaseTrackableWidget() {
    /**
     * Declared outside the constructor, so it is excluded from equals and copy, and it does
     * nothing until it is assigned.
     */
    var onClick: (WidgetSubCardTitle) -> Unit = {}

    override val trackingData: JSONObject get() {
        return super.trackingData.apply {
            put("title_name", text)
            // When link is null, encodeUri is still called, with a null receiver.
            put("uri", link?.uri.encodeUri())
        }
    }

    inner class TitleLink(
        val text: String,
        var uri: String?,
        val intro: String,
        val type: String
    )
}
