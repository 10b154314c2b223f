/*
 * Carries one works card for an index widget, with all its display fields in the nested WorksData
 * holder.
 */
package com.talderex.book.reader.entity.store

class WorksWidgetCardEntity(val data: WorksData) : BaseIndexWidgetCardEntity() {

    /**
     * Only kind is optional; it defaults to an empty string but also accepts null.
     */
    inner class WorksData(
        val id: String,
        val title: String,
        val author: String,
        val cover: String,
        val ratingCount: Int,
        val averageRating: String,
        val unit: String,
        val abstract: String,
        val kind: String? = "",
        val identities: Int
    )
}
