/*
 * Models an activity card as nested inner classes: the activity text, its author, the works it
 * concerns and a review. Each inner class needs an enclosing card instance to be constructed.
 */
package com.talderex.book.reader.entity.store

import java.util.Date

class ActivityWidgetCardEntity(val data: ActivityData) : BaseIndexWidgetCardEntity() {

    inner class ActivityData(
        val id: String,
        val text: String,

        val author: AuthorData,
        val works: WorksData,
        val review: ReviewData
    )

    inner class AuthorData(
        val avatar: String,
        val name: String
    )

    inner class WorksData(
        val id: String,
        val title: String
    )

    /**
     * Every review field is nullable, so an activity can carry a review object with no content.
     */
    inner class ReviewData(
        val id: String?,
        val reviewId: String?,
        val rating: Int?,
        val createTime: Date?,
        val text: String?
    )
}
