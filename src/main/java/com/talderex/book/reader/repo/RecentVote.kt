package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.manager.cache.Identifiable

import java.util.Date

data class RecentVote(
    val count: Int,
    val createTime: Date,
    private var id: String,
    val user: VoteUser,
    val works: WorksV1
) : Identifiable {
    /**
     * Id stays mutable through setId, so a vote can be re-keyed after it is built.
     */
    override fun getId() = id

    fun setId(id: String) {
        this.id = id
    }
}
