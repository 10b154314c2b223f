/*
 * Holds one banner entry whose tracking adds the title, id and encoded uri to the base widget
 * JSON.
 */
package com.talderex.book.reader.entity.store

import com.talderex.book.reader.extension.encodeUri
import com.talderex.book.reader.tracking.BaseTrackableWidget

class BannerData(
    val uri: String,
    var img: String,
    val id: String,
    val title: String?
) : BaseTrackableWidget() {
    override val trackingData get() = super.trackingData.also {
        // The title may be null, and org.json's put removes the key for a null value instead of
        // storing it.
        it.put("title", title)
        it.put("id", id)
        it.put("uri", uri.encodeUri())
    }
}
