/*
 * Card whose data lists info items; each item has a title, intro and uri, and adds the encoded uri
 * to its tracking data.
 */
package com.talderex.book.reader.entity.store

import com.talderex.book.reader.extension.encodeUri
import org.json.JSONObject

class InfoGridWidgetCardEntity(val data: InfoGridItemsData) : BaseIndexWidgetCardEntity() {
    /**
     * As an inner class, each InfoGridItemsData needs an enclosing card instance.
     */
    inner class InfoGridItemsData(
            val items: List<InfoItem>
    )

    class InfoItem(
            var index: Int = 0,
            val title: String,
            val intro: String,
            val uri: String
    ) : BaseIndexWidgetCardEntity() {

        /**
         * Adds the encoded uri to whatever fields the base tracking data already holds.
         */
        override val trackingData: JSONObject get() {
            return super.trackingData
                    .put("uri", uri.encodeUri())
        }
    }
}
