/*
 * Holds draft and non-draft chapter counts and is empty only when their sum is zero.
 */
package com.talderex.book.reader.entity.agentcenter

data class ChaptersCount(
        val draft: Int,
        val non_draft: Int
) {
    @get:JvmName("isEmptyProperty") val isEmpty: Boolean
        get() = (draft + non_draft) == 0
    fun isEmpty() = isEmpty
}
