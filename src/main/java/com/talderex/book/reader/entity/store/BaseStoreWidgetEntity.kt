package com.talderex.book.reader.entity.store

import org.json.JSONObject

/**
 * One widget of a store tab (StoreTabEntity.widgetList); type picks the subclass that
 * StoreWidgetGsonTypeAdapter parses it into.
 */
abstract class BaseStoreWidgetEntity {
    @JvmField
    var widget_id: String? = null

    /** The id the widget arrives with; the store tab copies it onto the cards it splits off. */
    @JvmField
    var id: String? = null

    @JvmField
    var type: String? = null

    @JvmField
    var title: String? = null

    @JvmField
    var subtitle: String? = null

    /** What tracking records of the widget; subclasses add their own. */
    open val trackingData: JSONObject
        get() = JSONObject().apply {
            put("widget_id", widget_id)
            put("widget_type", type)
            put("widget_title", title)
        }

    /** The widget types the server sends. */
    object Type {
        val BANNER = "banner"
        val CHARTS = "charts"
        val NEW_WORKS = "new_works"
        val LINK = "link"
        val LINKS = "links"
        val TOPIC = "topic"
        val KIND = "kind"
        val KIND_LIST = "kind_list"
        val KIND_LINK = "kind_link"
        val KIND_PARENT_LINK = "kind_parent_link"
        val KIND_CHILDREN = "kind_children"
        val MORE_WORKS = "more_works"
        val PROMOTION = "promotion"
        val NAVS = "navs"
    }
}
