package com.talderex.book.reader.repo

import com.talderex.book.reader.manager.cache.Identifiable

data class MineVoteEntity(
    val recVoteCountUsedToday: Int,
    val recVoteCountGainedToday: Int
) : Identifiable {
    override val id get() = 0
}
