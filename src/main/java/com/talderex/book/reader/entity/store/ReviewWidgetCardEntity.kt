/*
 * Holds one review card for the store index: rating, creation time and text, plus the review's
 * author and the works it refers to, nested as inner classes.
 */
package com.talderex.book.reader.entity.store

import java.util.Date

class ReviewWidgetCardEntity(
    val data: ReviewData
) : BaseIndexWidgetCardEntity() {
    inner class ReviewData(
        val id: String,
        val reviewId: String?,
        val rating: Int,
        val createTime: Date,
        val text: String,
        val author: AuthorData,
        val works: WorksData
    )

    inner class AuthorData(
        val avatar: String,
        val name: String
    )

    inner class WorksData(
        val id: String,
        val title: String
    )
}
