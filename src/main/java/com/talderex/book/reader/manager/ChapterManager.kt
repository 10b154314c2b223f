/*
 * Looks up a single ColumnChapter by id with the base manager's get on the works endpoint.
 */
package com.talderex.book.reader.manager

import com.talderex.book.reader.entity.ColumnChapter

object ChapterManager : BaseManager<ColumnChapter>(
    "works",
    ColumnChapter::class.java
) {
    fun getChapter(chapterId: Int): ColumnChapter? {
        return get(chapterId)
    }
}
