/*
 * Describes a column card: the column's id, title, author, kind, total and banner, plus its
 * chapters, each with publish and update dates and an abstract.
 */
package com.talderex.book.reader.entity.store

import java.util.Date

class ColumnWidgetCardEntity(val data: ColumnWidgetData) : BaseIndexWidgetCardEntity() {

    inner class ColumnWidgetData(
        val id: String,
        val title: String,
        val author: String,
        val kind: String,
        val total: Int,
        val banner: String,
        val chapters: List<ColumnWidgetChapter>
    )

    class ColumnWidgetChapter(
        val id: String,
        val title: String,
        val publishTime: Date,
        val updateTime: Date,
        val abstract: String
    )
}
