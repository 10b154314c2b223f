/*
 * Holds one past vote, identified in caches by the works id, so records for the same works share
 * one id.
 */
package com.talderex.book.reader.entity.store.vote

import com.talderex.book.reader.manager.cache.Identifiable

data class VoteRecordingEntity(
    val worksTitle: String,
    val worksId: Int,
    val voteTime: String,
    val voteNum: Int
): Identifiable {
    /**
     * Returns the Int worksId boxed as Any, so equality for caching follows the works, not the
     * vote time or count.
     */
    override val id: Any get() = worksId
}
