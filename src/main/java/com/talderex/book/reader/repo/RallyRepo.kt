/*
 * Binds the rally endpoint to VoteEntity; applyJudge posts to its judge sub-manager and drops the
 * reply.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.VoteEntity
import com.talderex.book.reader.manager.BaseManager

object RallyRepo : BaseManager<VoteEntity>("rally", VoteEntity::class.java) {
    init {
        // This runs when RallyRepo is first used, and it sets VoteRepo's staleness, not
        // RallyRepo's.
        VoteRepo.maxStaleness(60 * 1000)
    }

    fun getJudgeSubManager(): BaseManager<MineVoteEntity> = getSubManager("judge", MineVoteEntity::class.java)

    fun applyJudge() {
        getJudgeSubManager()
            .post()
    }
}
