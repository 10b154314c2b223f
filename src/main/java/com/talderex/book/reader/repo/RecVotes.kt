/*
 * A RecentVote list that serves as its own id, so lists with equal elements give equal ids.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.manager.cache.Identifiable

import java.util.ArrayList

class RecVotes : ArrayList<RecentVote>(), Identifiable {
    override val id: Any get() {
        return this
    }
}
