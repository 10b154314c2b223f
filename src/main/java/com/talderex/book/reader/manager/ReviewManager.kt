/*
 * Turns the server's review resources into plain calls: reads return a Lister or one review, and
 * each single review it loads is put in the manager's cache. Each write builds a sub-manager from
 * an id and a sub-path and sends one request. Where an event follows, it is posted only after that
 * request returns, so a failed request throws DataLoadException and nothing is posted. Every
 * comment call reaches the rating's "comments" path through commentManager.
 */
package com.talderex.book.reader.manager

import com.talderex.book.reader.entity.CommentEntity
import com.talderex.book.reader.entity.DummyEntity
import com.talderex.book.reader.entity.Review
import com.talderex.book.reader.entity.UserInfo
import com.talderex.book.reader.event.CommentCreatedEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ReviewCommentReplyCreatedEvent
import com.talderex.book.reader.event.ReviewDeletedEvent
import com.talderex.book.reader.event.ReviewUpdatedEvent
import com.talderex.book.reader.helper.BaseFilter
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.network.param.RequestParam

/**
 * The ratings and reviews of works ("reviews/ID"), their up-votes and their comments. A change
 * to a review is announced with its event once the server took it.
 */
object ReviewManager : BaseManager<Review>("reviews", Review::class.java) {

    /**
     * The BaseFilter is turned into a Uri and then into a DataFilter, so its query parameters
     * become the list's filter.
     */
    fun listForWorks(filter: BaseFilter): Lister<Review> =
        list().filter(DataFilter.fromUri(filter.toUri()))

    /**
     * The reviews of the works hidden from the default list.
     */
    fun hiddenListForWorks(worksId: Int): Lister<Review> =
        list().filter(DataFilter().append(BaseFilter.KEY_ID, worksId).append("hidden", true))

    /**
     * Both ids go into the path, the review id below the rating id, and the result is cached so
     * that later cached reads of that id find it.
     */
    @Throws(DataLoadException::class)
    fun getReviewByReviewId(ratingId: Int, reviewId: Int): Review =
        getSubManagerForId(ratingId, "review/$reviewId").get().also { addToCache(it) }

    @Throws(DataLoadException::class)
    fun getByLegacyId(legacyId: Int): Review =
        getSubManager("legacy/$legacyId").get().also { addToCache(it) }

    @Throws(DataLoadException::class)
    fun deleteReview(review: Review) {
        // A failed delete throws here, before the event, so listeners never hear of a review that
        // is still on the server; the event carries the works id, not the review id.
        delete(review.id)
        EventBusUtils.post(ReviewDeletedEvent(review.worksId))
    }

    @Throws(DataLoadException::class)
    fun reportReview(reviewId: Int, params: JsonRequestParam?) {
        getSubManagerForId(reviewId, "report", DummyEntity::class.java).post(params)
    }

    @Throws(DataLoadException::class)
    fun addUpVote(review: Review) = vote(review, true)

    @Throws(DataLoadException::class)
    fun deleteUpVote(review: Review) = vote(review, false)

    /**
     * Posting to "votes" adds the up-vote and deleting it removes it. The review is then fetched
     * again so that the event carries the new vote state; if that second request fails, the vote
     * has already been sent but no event is posted.
     */
    private fun vote(review: Review, up: Boolean) {
        val votes = getSubManagerForId(review.id, "votes", DummyEntity::class.java)
        if (up) votes.post() else votes.deleteEntity()
        EventBusUtils.post(ReviewUpdatedEvent(getFromRemote(review.id)))
    }

    fun getVoteLister(reviewId: Int): Lister<UserInfo> = getSubManagerForId(reviewId, "votes", UserInfo::class.java).list()

    @Throws(DataLoadException::class)
    fun shareReview(reviewId: Int, shareTo: Any?, text: String?) {
        // shareTo goes out as its toString() text, or as null when it is null.
        getSubManagerForId(reviewId, "share", DummyEntity::class.java)
            .post(RequestParam.json().append("share_to", shareTo?.toString()).append("text", text))
    }

    // ---- comments

    fun listComments(ratingId: Int, reviewId: Int?): Lister<CommentEntity> =
        commentManager(ratingId).list().also { lister ->
            reviewId?.takeIf { it > 0 }?.let { lister.filter(DataFilter().append("review_id", it)) }
        }

    @Throws(DataLoadException::class)
    fun newComment(ratingId: Int, text: String, uatype: String?, refData: String?): CommentEntity =
        commentManager(ratingId).post(commentParams(text, uatype, refData)).also {
            // The new comment's id is a string parsed to Int, falling back to 0 when it is not
            // numeric; the rating id fills the event's reviewId.
            EventBusUtils.post(CommentCreatedEvent(it.id.toIntOrNull() ?: 0, reviewId = ratingId))
        }

    @Throws(DataLoadException::class)
    fun newCommentWithRef(ratingId: Int, text: String, refId: Int, uatype: String?, refData: String?): CommentEntity =
        commentManager(ratingId).post(commentParams(text, uatype, refData).append("ref_id", refId)).also {
            // Unlike newComment, this event hands on the whole created comment together with the
            // id it replies to.
            EventBusUtils.post(ReviewCommentReplyCreatedEvent(ratingId, refId, it))
        }

    @Throws(DataLoadException::class)
    fun deleteComment(ratingId: Int, commentId: Int) = commentManager(ratingId).delete(commentId)

    @Throws(DataLoadException::class)
    fun likeComment(comment: CommentEntity) {
        // The comment's targetId serves as the rating id; liking and disliking share the "like"
        // path and differ only by POST versus delete.
        commentManager(comment.targetId).getSubManagerForId(comment.id, "like", DummyEntity::class.java).post()
    }

    @Throws(DataLoadException::class)
    fun dislikeComment(comment: CommentEntity) {
        commentManager(comment.targetId).getSubManagerForId(comment.id, "like", DummyEntity::class.java).deleteEntity()
    }

    @Throws(DataLoadException::class)
    fun reportReviewComment(comment: CommentEntity, params: JsonRequestParam?) {
        commentManager(comment.targetId).getSubManagerForId(comment.id, "report", DummyEntity::class.java).post(params)
    }

    private fun commentManager(ratingId: Int) = getSubManagerForId(ratingId, "comments", CommentEntity::class.java)

    /**
     * text is always sent, while uatype and ref_data are sent only when not empty.
     */
    private fun commentParams(text: String, uatype: String?, refData: String?): JsonRequestParam =
        RequestParam.json().append("text", text).appendIfNotEmpty("uatype", uatype).appendIfNotEmpty("ref_data", refData)
}
