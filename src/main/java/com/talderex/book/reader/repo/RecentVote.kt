/*
 * One recent vote: a VoteUser's count on a WorksV1 with its creation Date, keyed by a string id.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.manager.cache.Identifiable

import java.util.Date

data class RecentVote(
    val count: Int,
    val createTime: Date,
    override var id: String,
    val user: VoteUser,
    val works: WorksV1
) : Identifiable
