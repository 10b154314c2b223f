/*
 * Holds one writing-entry card for an index widget and extends the tracking payload it inherits
 * from BaseIndexWidgetCardEntity.
 */
package com.talderex.book.reader.entity.store

import com.talderex.book.reader.extension.encodeUri
import org.json.JSONObject

data class WritingWidgetCardEntity(val data: WritingData) :
    BaseIndexWidgetCardEntity() {

    /**
     * Built on every read: takes the parent's payload and adds data.uri, passed through encodeUri,
     * under the key uri.
     */
    override val trackingData: JSONObject get() {
        return super.trackingData.apply {
            put("uri", data.uri.encodeUri())
        }
    }

    inner class WritingData(
        val total: Int?,
        val text: String?,
        val action: String,
        val uri: String
    )
}
