/*
 * Loads WorksCommentable records from the "works" resource, sending an X-Includes header that
 * requests read and comment permission fields.
 */
package com.talderex.book.reader.manager

import com.talderex.book.reader.entity.WorksCommentable
import com.talderex.book.reader.manager.exception.DataLoadException

object WorkCommentableManager : BaseManager<WorksCommentable>(
        "works", WorksCommentable::class.java) {

    init {
        restClient.addHeader(
            "X-Includes",
            "is_allowed_to_read,is_allowed_to_comment"
        )
    }

    @Throws(DataLoadException::class)
    fun getWorksCommentable(worksId: Int): WorksCommentable {
        return super.get(worksId)
    }

    @Throws(DataLoadException::class)
    fun getChapterCommentable(chapterId: Int): WorksCommentable {
        // Chapter ids go to the same works resource as work ids.
        return super.get(chapterId)
    }
}
