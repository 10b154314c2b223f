/*
 * Models a store card listing works, where the data carries a type string and each item describes
 * one work with its title, author, rating, counts and cover. Item id, identities and cover have no
 * defaults and must be supplied, while widgetId, itemIndex and itemType remain reassignable after
 * construction.
 */
package com.talderex.book.reader.entity.store

import java.util.Date

class WorksListWidgetCardEntity(
        val data: WorksListWidgetData
): BaseIndexWidgetCardEntity() {

    class WorksListWidgetData(
            val type: String,
            val items: List<WorksListWidgetItemData>
    )

    class WorksListWidgetItemData(

            var widgetId: String = "",

            val id: Int,

            val title: String? = "",

            val onsaleTime: Date? = null,

            val author: String? = "",

            val averageRating: String? = "",

            val unit: String = "",

            val identities: Int,

            val cover: String,

            val readCount: Int = 0,

            val subscriptionCount: Int = 0,

            val writtenNum: Int = 0,

            var itemIndex: Int = 0,

            var itemType: String = ""
    ) {
        /**
         * These are plain vals rather than const, so they are read through the companion object at
         * runtime.
         */
        companion object {
            val NEW_AUTHOR = "new-author"
            val BOOK_LIST = "booklist"
        }
    }
}
