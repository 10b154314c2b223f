/*
 * Data model for a store widget card whose payload is a typed list of interested-works items, each
 * reporting its works id for tracking.
 */
package com.talderex.book.reader.viewbinder.store

import com.talderex.book.reader.entity.store.BaseIndexWidgetCardEntity
import com.talderex.book.reader.tracking.Trackable
import org.json.JSONObject

data class OriginalListV2Entity(
        val data: OriginalListV2DataEntity
): BaseIndexWidgetCardEntity(){

    /**
     * A nested class, so instances can be created before the outer OriginalListV2Entity.
     */
    class OriginalListV2DataEntity(
            val items: List<RallyInterestedWorksItemEntity>,
            val type: String
    )

    class RallyInterestedWorksItemEntity(
            val caption: String,
            val works: RallyWorks,
            val metaList: List<String>
    ): Trackable{
        /**
         * Builds a new JSONObject on each read, holding only the works id under works_id.
         */
        override val trackingData get() = JSONObject().put("works_id", works.id)
    }
}
