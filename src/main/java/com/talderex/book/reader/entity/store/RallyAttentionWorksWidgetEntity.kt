/*
 * Models a works-list widget card: the outer entity holds base cards, while RallyWatchlist wraps
 * one list entity whose items pair a works object with optional meta text, tag and badge, and
 * report the works id for tracking.
 */
package com.talderex.book.reader.entity.store

import com.talderex.book.reader.tracking.Trackable
import com.talderex.book.reader.viewbinder.store.RallyWorks
import org.json.JSONObject

data class RallyAttentionWorksWidgetEntity(
    val data: List<BaseIndexWidgetCardEntity>
) : BaseIndexWidgetCardEntity() {
    data class RallyAttentionWorksListEntity(
        val items: List<RallyAttentionWorksItemEntity>,
        val type: String,
        val consumeAllWidth: Boolean
    )

    /**
     * Inner, so an item can only be created through an existing RallyAttentionWorksWidgetEntity
     * instance.
     */
    inner class RallyAttentionWorksItemEntity(
        val works: RallyWorks,
        val metaList: List<String>?,
        val meta_list_v2: List<ColorText>?,
        val tag: TagsRallyGroup?,
        val badge: Badge?
    ) : Trackable{
        /**
         * Builds a new JSONObject on each read.
         */
        override val trackingData: JSONObject
            get() = JSONObject()
                .put("works_id", works.id)
    }

    data class Badge(
        val src: String,
        val width: Int,
        val height: Int
    )

    data class ColorText(
        val color: String?,
        val text: String?
    )

    data class TagsRallyGroup(
        val color: String?,
        val text: String?
    )

    data class RallyWatchlist(
        val data: RallyAttentionWorksListEntity
    ) : BaseIndexWidgetCardEntity()
}
