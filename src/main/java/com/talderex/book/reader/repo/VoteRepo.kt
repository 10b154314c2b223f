/*
 * Handles votes for a work on top of a BaseManager. Two sub-managers cover the user's own votes
 * ("mine") and vote history ("history"); getRecentVote queries "recent" and getVotes reads vote
 * data for one work. doVote posts the vote, then re-fetches the work from remote, then posts a
 * VoteEvent. The order means listeners receive the event only after both network calls have
 * returned.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.VoteEntity
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.VoteEvent
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.network.param.QueryString
import com.talderex.book.reader.network.param.RequestParam

object VoteRepo : BaseManager<VoteEntity>("works_rec_vote", VoteEntity::class.java) {

    init {
        maxStaleness(60000L)
    }

    fun getMineVoteSubManager(): BaseManager<MineVoteEntity> {
        return getSubManager("mine", MineVoteEntity::class.java)
    }

    fun getVoteRecordsSubManager(): BaseManager<VoteRecordsItemEntity> {
        return getSubManager("history", VoteRecordsItemEntity::class.java)
    }

    /**
     * Sends works_id and limit as query-string parameters to the "recent" sub-path.
     */
    fun getRecentVote(worksId: Int, limit: Int): List<RecentVote> {
        return getSubManager("recent", RecVotes::class.java)
            .get(
                QueryString()
                    .append("works_id", worksId)
                    .append("limit", limit)
            )
    }

    fun getVotes(worksId: Int): VoteEntity {
        return restClient[RequestParam.queryString()
            .append("works_id", worksId)]
    }

    fun doVote(
        worksId: Int,
        count: Int,
        isPrivate: Boolean,
        addToShelf: Boolean?,
        ticket: String?,
        randstr: String?,
    ) {
        // Optional fields are sent only when they apply: add_to_bookshelf when addToShelf is
        // non-null, the captcha ticket and randstr when non-empty, and the captcha appid when the
        // vote-captcha feature switch is on.
        post(RequestParam.json()
            .append("works_id", worksId)
            .append("count", count)
            .append("is_private", isPrivate)
            .appendIf(addToShelf != null, "add_to_bookshelf", addToShelf)
            .appendIfNotEmpty("tencent_captcha_ticket", ticket)
            .appendIfNotEmpty("tencent_captcha_randstr", randstr)
            .appendIf(FeatureSwitchRepo.isVoteCaptchaEnabled(), "tencent_captcha_appid", "YOUR_CAPTCHA_APP_ID")
        )

        // Runs only after the post returns, so the re-fetched work reflects the new vote before
        // VoteEvent is broadcast.
        worksRepo.getFromRemote(worksId)
        EventBusUtils.post(VoteEvent(worksId))
    }
}
