/*
 * Wraps one works item as a store widget entry, with flags for showing its price and a bottom
 * margin, a background theme, and a mutable JSON object for tracking fields.
 */
package com.talderex.book.reader.entity.store.tab

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.entity.store.BaseStoreWidgetEntity
import org.json.JSONObject

data class TopicWorksEntity(
    val works: WorksV1, val showPrice: Boolean = false,
    val backgroundTheme: Int = R.array.topic_widget_bg_theme_normal,
    val showBottomMargin: Boolean = false
) : BaseStoreWidgetEntity() {
    var trackableData = JSONObject()
}
