/*
 * Models a subscription widget card parsed by fastjson. Its data describes one feed with its
 * title, author and banner, and its chapter list reuses ColumnWidgetCardEntity.ColumnWidgetChapter
 * rather than a type of its own.
 */
package com.talderex.book.reader.entity.store

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

@Keep
class SubscriptionWidgetCardEntity(
    @JSONField(name = "data") val data: SubscriptionCardData,
) : BaseIndexWidgetCardEntity() {

    /**
     * The JSON key items is read into the Kotlin property chapters, so code and payload use
     * different names for the same list.
     */
    @Keep
    inner class SubscriptionCardData(
        @JSONField(name = "id") val id: String,
        @JSONField(name = "feed_id") val feedId: String,
        @JSONField(name = "title") val title: String,
        @JSONField(name = "author") val author: String,
        @JSONField(name = "total") val total: Int,
        @JSONField(name = "kind") val kind: String,
        @JSONField(name = "banner") val banner: String,
        @JSONField(name = "items") val chapters: List<ColumnWidgetCardEntity.ColumnWidgetChapter>,
    )
}
