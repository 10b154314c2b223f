/*
 * Models a store widget card that holds a list of child cards. A watchlist card wraps a list
 * entity whose items carry works, meta text, tag and badge. Each item reports tracking data built
 * from its works id.
 */
package com.talderex.book.reader.viewbinder.store

import com.talderex.book.reader.entity.store.BaseIndexWidgetCardEntity
import com.talderex.book.reader.entity.store.BaseIndexWidgetEntity
import com.talderex.book.reader.tracking.Trackable
import org.json.JSONObject

data class RallyAttentionWorksWidgetEntity(
    val data: List<BaseIndexWidgetCardEntity>,
) : BaseIndexWidgetCardEntity() {
    data class RallyWatchlist(
        val data: RallyAttentionWorksListEntity,
    ) : BaseIndexWidgetCardEntity()

    data class RallyAttentionWorksListEntity(
        val items: List<RallyAttentionWorksItemEntity>,
        val type: String,
        val consumeAllWidth: Boolean,
    )

    /**
     * Being inner, each item can only be created through an outer widget entity instance.
     */
    inner class RallyAttentionWorksItemEntity(
        val works: RallyWorks,
        val metaList: List<String>?,
        val meta_list_v2: List<ColorText>?,
        val tag: TagsRallyGroup?,
        val badge: Badge?,
    ) : Trackable {
        /**
         * Rebuilt on every read, holding only the works id under works_id.
         */
        override val trackingData: JSONObject
            get() {
                return JSONObject().put("works_id", works.id)
            }
    }
}
