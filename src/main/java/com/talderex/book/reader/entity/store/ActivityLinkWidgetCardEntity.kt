/*
 * Wraps one activity link and adds its encoded URL to the card's inherited tracking JSON.
 */
package com.talderex.book.reader.entity.store

import com.talderex.book.reader.extension.encodeUri

class ActivityLinkWidgetCardEntity(val data: ActivityLink) : BaseIndexWidgetCardEntity() {
    /**
     * The base getter builds a new JSONObject on each read, so apply adds uri alongside the widget
     * fields without touching any shared state.
     */
    override val trackingData get() = super.trackingData.apply {
        put("uri", data.url.encodeUri())
    }

    inner class ActivityLink(
        val icon: String,
        val text: String,
        val url: String
    )
}
