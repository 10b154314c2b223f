package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable
import java.util.Date

/**
 * An update of a works the reader subscribes to, such as a new chapter of a column: what it says,
 * the chapter it opens, and whether the reader has seen it.
 */
data class Feed(
    override val id: Int,
    val title: String?,
    val subtitle: String?,
    var hasRead: Boolean,
    val createTime: Date?,
    val payload: Payload,
) : Identifiable {
    data class Payload(
        val worksId: Int,
        val chapterId: Int,
    )
}
