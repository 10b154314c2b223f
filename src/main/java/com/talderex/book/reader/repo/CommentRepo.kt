/*
 * Fetches a comment paging index from "comment_page" for a works, review or annotation id, with
 * the page size fixed at 20.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.InteractionPagingIndex
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.network.param.QueryString
import com.talderex.book.reader.network.param.RequestParam
import kotlin.annotation.AnnotationRetention

object CommentRepo : BaseManager<InteractionPagingIndex>("comment_page", InteractionPagingIndex::class.java) {

    /**
     * Source-retention marker over Int constants, so any Int still compiles; the chosen value is
     * sent as "type".
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Type {
        companion object {
            const val Works = 1
            const val Review = 2
            const val Annotation = 3
        }
    }

    fun getCommentPagingIndex(id: String, @Type type: Int): InteractionPagingIndex {
        // For example, getCommentPagingIndex("42", Type.Review) sends limit=20, type=2 and id=42.
        return get(
            RequestParam.queryString()
                .append("limit", 20)
                .append("type", type)
                .append("id", id) as QueryString
        )
    }
}
