/*
 * Gives the works resource typed calls, grouped by topic. Most calls run through call, which turns
 * a RestException into DataLoadException. POSTs under one works go through action, and lists of
 * WorksV1 go through worksV1Lister. Each read method decides on its own whether to consult, fill
 * or bypass the Works cache. Discussion changes and comment votes are announced on the event bus
 * only after the request returns, so a failed request throws and posts nothing. Author messages
 * use ConversationClient and RestClient on the absolute path built by messagePath.
 */
package com.talderex.book.reader.manager

import com.talderex.book.reader.entity.Note
import com.talderex.book.reader.entity.profile.MixComments
import android.content.Context
import android.net.Uri
import com.talderex.book.reader.entity.Attachment
import com.talderex.book.reader.entity.CommentEntity
import com.talderex.book.reader.entity.Discussion
import com.talderex.book.reader.entity.DummyEntity
import com.talderex.book.reader.entity.FanfictionBadge
import com.talderex.book.reader.entity.HotAnnotation
import com.talderex.book.reader.entity.Pricing
import com.talderex.book.reader.entity.ProfileWorksRecommendsEntity
import com.talderex.book.reader.entity.PurchaseHistoryDetailEntity
import com.talderex.book.reader.entity.QaFeedbackResponse
import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.entity.Works
import com.talderex.book.reader.entity.WorksConversationMessage
import com.talderex.book.reader.entity.WorksHonors
import com.talderex.book.reader.entity.WorksListMeta
import com.talderex.book.reader.entity.WorksRecommendsEntity
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.entity.copyForAddLike
import com.talderex.book.reader.entity.copyForUnLike
import com.talderex.book.reader.entity.agentcenter.AuthorNote
import com.talderex.book.reader.entity.profile.PreRallyInfo
import com.talderex.book.reader.entity.profile.SimilarWorksEntityV2
import com.talderex.book.reader.entity.profile.WorksCompetition
import com.talderex.book.reader.entity.profile.WorksCompetitionEnroll
import com.talderex.book.reader.entity.profile.WorksRankInfo
import com.talderex.book.reader.event.DiscussionChangedEvent
import com.talderex.book.reader.event.DiscussionUpdatedEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.fragment.AISummary
import com.talderex.book.reader.helper.BaseFilter
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.client.ConversationClient
import com.talderex.book.reader.network.client.RestClient
import com.talderex.book.reader.network.exception.RestException
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.network.param.RequestParam

/**
 * The works of the API ("works/ID") and what hangs under a works: pricing, comments,
 * discussions, the author's messages, honours, competitions, the user's library actions
 * (archive, pin, auto-purchase, subscriptions). Works are cached by id.
 */
open class WorksManager_ : BaseManager<Works>("works", Works::class.java) {

    companion object {
        /**
         * The context is ignored, and the WorksManager singleton is returned.
         */
        @JvmStatic
        fun getInstance_(context: Context?): WorksManager = WorksManager
    }

    // ---- the works

    @Throws(DataLoadException::class)
    fun getWorks(worksId: Int): Works = get(worksId)

    /**
     * From the network; a failure is answered from the cache, and when nothing is cached either
     * the failure reaches the caller.
     */
    @Throws(DataLoadException::class)
    fun getFromRemoteSilently(worksId: Int?): Works = try {
        getFromRemote(worksId)
    } catch (e: DataLoadException) {
        // The caught exception itself is rethrown, not a new one.
        getFromCacheSafe(worksId) ?: throw e
    }

    /**
     * From the cache when there, else from the network.
     */
    @Throws(DataLoadException::class)
    fun getWorksSilently(worksId: Int): Works = getFromCacheSafe(worksId) ?: getFromRemote(worksId)

    /**
     * From the network, leaving the cache as it is.
     */
    @Throws(DataLoadException::class)
    fun getFromRemoteWithoutCache(worksId: Int): Works = call { restClient.getSubClientWithId(worksId).get(null) }

    @Throws(DataLoadException::class)
    fun getWorksByLegacyColumnId(columnId: Int): Works {
        // Same request as the WithoutCache form; the result is then added to the cache.
        val works = getWorksByLegacyColumnIdWithoutCache(columnId)
        addToCache(works)
        return works
    }

    @Throws(DataLoadException::class)
    fun getWorksByLegacyColumnIdWithoutCache(columnId: Int): Works =
        call { restClient.getSubClient("legacy_column/$columnId").get(null) }

    /**
     * An empty path lists the works resource itself. A non-null BaseFilter becomes a DataFilter
     * through its Uri, and null leaves the list unfiltered.
     */
    fun worksLister(filter: BaseFilter?): Lister<WorksV1> = worksV1Lister("").also { lister ->
        filter?.let { lister.filter(DataFilter.fromUri(it.toUri())) }
    }

    @Throws(DataLoadException::class)
    fun worksListMeta(filter: BaseFilter?): WorksListMeta = call {
        // A null filter sends the request with no query string.
        restClient.getSubClient("list_meta", WorksListMeta::class.java)
            .get(filter?.let { DataFilter.fromUri(it.toUri()).toQueryString() })
    }

    @Throws(DataLoadException::class)
    fun rebateListMeta(rebateId: String): WorksListMeta = call {
        restClient.getSubClient("list_meta", WorksListMeta::class.java)
            .get(RequestParam.queryString().append("rebate_id", rebateId))
    }

    @Throws(DataLoadException::class)
    fun worksBudnleListMeta(worksId: Int): WorksListMeta = call {
        // Same list_meta endpoint, here below one works id.
        restClient.getSubClientWithId(worksId, "list_meta", WorksListMeta::class.java).get(null)
    }

    fun listWorksBundle(worksId: Int): Lister<WorksV1> = worksV1Lister("$worksId/bundle_items")

    fun listWorksBundle2(worksId: Int): Lister<WorksV1> = worksV1Lister("$worksId/items")

    /**
     * count is sent only when it is non-null; from defaults to "profile".
     */
    @Throws(DataLoadException::class)
    fun getSimilarWorksV2(worksId: Int, from: String = "profile", count: Int? = null): SimilarWorksEntityV2 =
        getSubManagerForId(worksId, "similar_works", SimilarWorksEntityV2::class.java)
            .get(RequestParam.queryString().append("from", from).appendIf(count != null, "count", count))

    @Throws(DataLoadException::class)
    fun getColumnPricing(worksId: Int): Pricing = getSubManagerForId(worksId, "pricing", Pricing::class.java).get()

    @Throws(DataLoadException::class)
    fun getWorkRankInfo(worksId: Int): WorksRankInfo =
        getSubManagerForId(worksId, "rank_info", WorksRankInfo::class.java).get()

    @Throws(DataLoadException::class)
    fun getWorksHonors(worksId: Int): WorksHonors = getSubManagerForId(worksId, "honors", WorksHonors::class.java).get()

    @Throws(DataLoadException::class)
    fun seeWorksHonor(worksId: Int) = action(worksId, "honors/seen")

    @Throws(DataLoadException::class)
    fun worksTags(worksId: Int): List<Tag> = getSubManagerForId(worksId, "tags", Tag::class.java).listAll()

    @Throws(DataLoadException::class)
    fun getPreRallyInfo(worksId: Int): PreRallyInfo =
        getSubManagerForId(worksId, "pre_rally", PreRallyInfo::class.java).get()

    @Throws(DataLoadException::class)
    fun competitionInfo(worksId: Int): WorksCompetition =
        getSubManagerForId(worksId, "competition", WorksCompetition::class.java).get()

    @Throws(DataLoadException::class)
    fun competitionEnroll(worksId: Int): WorksCompetitionEnroll =
        getSubManagerForId(worksId, "competition/enroll", WorksCompetitionEnroll::class.java).get()

    @Throws(DataLoadException::class)
    fun getProfileWorksRecommends(worksId: Int): ProfileWorksRecommendsEntity =
        getSubManagerForId(worksId, "recommends", ProfileWorksRecommendsEntity::class.java).get()

    /**
     * The user's own recommendation of the works, or null when there is none.
     */
    @Throws(DataLoadException::class)
    fun myWorksRecommends(worksId: Int): WorksRecommendsEntity? =
        getSubManagerForId(worksId, "recommends/mine", WorksRecommendsEntity::class.java).list().loadMore().firstOrNull()

    /**
     * Filtered to popup=true and loaded through loadAll before returning.
     */
    @Throws(DataLoadException::class)
    fun getPopupFanfictionBadges(worksId: Int): List<FanfictionBadge> =
        getSubManagerForId(worksId, "fanfiction_badges", FanfictionBadge::class.java).list()
            .filter(DataFilter().append("popup", true)).loadAll()

    /**
     * Reports which badge type was shown as a popup, with type in a JSON body.
     */
    @Throws(DataLoadException::class)
    fun popupFanfictionBadgeShowed(worksId: Int, type: Int) =
        action(worksId, "fanfiction_badges/popup_showed", RequestParam.json().append("type", type))

    @Throws(DataLoadException::class)
    fun giveKudo(worksId: Int) = action(worksId, "kudo")

    /** The passages of the works marked by most readers, count to a page. */
    fun listHotAnnotations(worksId: Int, count: Int): Lister<HotAnnotation> =
        getSubManagerForId(worksId, "hot_annotations", HotAnnotation::class.java).list().also { it.setLimit(count) }

    fun getAISummary(worksId: Int): Lister<AISummary> =
        getSubManagerForId(worksId, "ai_summary", AISummary::class.java).list()

    /**
     * shareTo goes out as its toString() text, or as null.
     */
    @Throws(DataLoadException::class)
    fun shareWorks(worksId: Int, shareTo: Any?, text: String?) =
        action(worksId, "share", RequestParam.json().append("share_to", shareTo?.toString()).append("text", text))

    @Throws(DataLoadException::class)
    fun uploadCover(worksId: Int, uri: Uri?) {
        // With a null uri the list is empty, and firstOrNull yields null for cover.
        val attachments = AttachmentManager.uploadImageAttachments(listOfNotNull(uri))
        action(worksId, "cover", RequestParam.json().append("cover", attachments.firstOrNull()))
    }

    // ---- the user's library

    fun listPurchased(): Lister<WorksV1> = worksV1Lister("purchased")

    fun listArchivedWorks(): Lister<WorksV1> = worksV1Lister("archived")

    /**
     * Any nonzero isArchived searches the archived list and zero searches the purchased one; for
     * example, 1 with query "sea" lists archived with q=sea.
     */
    fun searchLibrary(query: String?, isArchived: Int): Lister<WorksV1> =
        worksV1Lister(if (isArchived != 0) "archived" else "purchased").filter(DataFilter().append("q", query))

    fun purchasedHistory(worksId: Int): Lister<PurchaseHistoryDetailEntity> =
        getSubManagerForId(worksId, "purchase_history", PurchaseHistoryDetailEntity::class.java).list()

    /**
     * Archive, pin and subscribe each pair with an un- action on its own path, and all of them are
     * plain POSTs through action.
     */
    @Throws(DataLoadException::class)
    fun archive(worksId: Int) = action(worksId, "archive")

    @Throws(DataLoadException::class)
    fun unarchive(worksId: Int) = action(worksId, "unarchive")

    @Throws(DataLoadException::class)
    fun pin(worksId: Int) = action(worksId, "pin")

    @Throws(DataLoadException::class)
    fun unpin(worksId: Int) = action(worksId, "unpin")

    @Throws(DataLoadException::class)
    fun subscribe(worksId: Int) = action(worksId, "subscribe")

    @Throws(DataLoadException::class)
    fun unSubscribe(worksId: Int) = action(worksId, "unsubscribe")

    @Throws(DataLoadException::class)
    fun addNotifiee(worksId: Int) = action(worksId, "notifiee")

    /**
     * The only library toggle here that deletes rather than posts; it still goes through call, so
     * failures surface as DataLoadException.
     */
    @Throws(DataLoadException::class)
    fun removeNotifiee(worksId: Int) = call {
        restClient.getSubClientWithId(worksId, "notifiee", DummyEntity::class.java).delete(null)
    }

    @Throws(DataLoadException::class)
    fun markColumnAsRead(worksId: Int) = action(worksId, "mark_as_read")

    /**
     * One endpoint serves both states, and enable carries the wanted state in the JSON body.
     */
    @Throws(DataLoadException::class)
    fun autoPurchase(worksId: Int, enable: Boolean) =
        action(worksId, "auto_purchase", RequestParam.json().append("enable", enable))

    @Throws(DataLoadException::class)
    fun enableAutoPurchase(worksId: Int) = autoPurchase(worksId, true)

    @Throws(DataLoadException::class)
    fun cancelAutoPurchase(worksId: Int) = autoPurchase(worksId, false)

    // ---- comments and discussions

    fun listComments(worksId: Int, filter: BaseFilter? = null): Lister<CommentEntity> =
        getSubManagerForId(worksId, "comments", CommentEntity::class.java).list().also { lister ->
            filter?.let { lister.filter(DataFilter.fromUri(it.toUri())) }
        }

    /** Discussions, reviews and notes of a works in one list, each item tagged with its type. */
    fun listMixComments(worksId: Int): Lister<MixComments> =
        getSubManagerForId(worksId, "mixed_comments", MixComments::class.java).list()

    /**
     * A non-null BaseFilter is converted through its Uri, and null leaves the annotations
     * unfiltered.
     */
    fun listAnnotations(worksId: Int, filter: BaseFilter?): Lister<Note> =
        getSubManagerForId(worksId, "annotations", Note::class.java).list().also { lister ->
            filter?.let { lister.filter(DataFilter.fromUri(it.toUri())) }
        }

    /**
     * Same annotations path as listAnnotations, narrowed by hidden=true; listHiddenComments does
     * the same for comments.
     */
    fun listHiddenParaNotes(worksId: Int): Lister<Note> =
        getSubManagerForId(worksId, "annotations", Note::class.java).list()
            .filter(DataFilter().append("hidden", true))

    fun listHiddenComments(worksId: Int): Lister<CommentEntity> =
        getSubManagerForId(worksId, "comments", CommentEntity::class.java).list()
            .filter(DataFilter().append("hidden", true))

    /**
     * The liked copy is built before the request and handed on in the event; the request itself
     * goes to comments/ID/vote, outside the works path.
     */
    @Throws(DataLoadException::class)
    fun likeDiscussionWithRef(comment: CommentEntity) = commentAction(comment, "vote", comment.copyForAddLike)

    @Throws(DataLoadException::class)
    fun dislikeDiscussionWithRef(comment: CommentEntity) = commentAction(comment, "unvote", comment.copyForUnLike)

    fun listDiscussions(worksId: Int): Lister<Discussion> =
        getSubManagerForId(worksId, "discussions", Discussion::class.java).list()

    /**
     * ticket and randStr are appended only when not empty. The event carries the new comment, its
     * string id converted with toInt, and true where deleteDiscussion passes false.
     */
    @Throws(DataLoadException::class)
    fun createDiscussion(worksId: Int, content: String, ticket: String?, randStr: String?): CommentEntity =
        getSubManagerForId(worksId, "discussions", CommentEntity::class.java)
            .post(captcha(RequestParam.json().append("text", content), ticket, randStr))
            .also { EventBusUtils.post(DiscussionChangedEvent(worksId, it.id.toInt(), true, it)) }

    @Throws(DataLoadException::class)
    fun createDiscussionWithRef(worksId: Int, content: String, refId: Int, ticket: String?, randStr: String?): CommentEntity =
        getSubManagerForId(worksId, "discussions", CommentEntity::class.java)
            .post(captcha(RequestParam.json().append("text", content).append("ref_id", refId), ticket, randStr))
            .also { EventBusUtils.post(DiscussionChangedEvent(worksId, it.id.toInt(), true, it)) }

    /**
     * The event is posted only after the delete returns, with false where creation passes true.
     */
    @Throws(DataLoadException::class)
    fun deleteDiscussion(worksId: Int, discussionId: Int) {
        getSubManagerForId(worksId, "discussions", Discussion::class.java).delete(discussionId)
        EventBusUtils.post(DiscussionChangedEvent(worksId, discussionId, false))
    }

    /**
     * The report path sits below the works id; for discussion 7 the sub-path is
     * discussions/7/report.
     */
    @Throws(DataLoadException::class)
    fun reportDiscussion(worksId: Int, discussionId: Int, params: JsonRequestParam?) =
        action(worksId, "discussions/$discussionId/report", params)

    // ---- the author's note and messages

    @Throws(DataLoadException::class)
    fun getAuthorNote(chapterId: String): AuthorNote =
        BaseManager("chapters", AuthorNote::class.java).getSubManagerForId(chapterId, "author_note", AuthorNote::class.java).get()

    /**
     * Builds the conversation client on messagePath(worksId), so the lister reads
     * works/ID/author_messages.
     */
    fun getAuthorMessageLister(worksId: Int): Lister<WorksConversationMessage> {
        val client = ConversationClient(messagePath(worksId), WorksConversationMessage::class.java)
        // The lister pages by message id through the conversation client itself, not a copy.
        return Lister(client, WorksConversationMessage::class.java).restClient(client)
    }

    /**
     * The messages newer than the one with the cursor's id.
     */
    @Throws(DataLoadException::class)
    fun getRecentAuthorMessage(worksId: Int, cursor: Int): List<WorksConversationMessage> = call {
        // Asks only for messages newer than cursor; for example, cursor 120 sends newer_than=120.
        ConversationClient(messagePath(worksId), WorksConversationMessage::class.java)
            .getList(RequestParam.queryString().append("newer_than", cursor))
    }

    /**
     * at_editor is always sent, true or false.
     */
    @Throws(DataLoadException::class)
    fun sendMessage(worksId: Int, text: String?, atEditor: Boolean): WorksConversationMessage =
        postMessage(worksId, RequestParam.json().append("text", text).append("at_editor", atEditor))

    /**
     * Attachments are sent only when the list is not empty, while text is always sent.
     */
    @Throws(DataLoadException::class)
    fun sendMessage(worksId: Int, text: String?, attachments: List<Attachment>?): WorksConversationMessage =
        postMessage(worksId, RequestParam.json().append("text", text).appendIfNotEmpty("attachments", attachments))

    @Throws(DataLoadException::class)
    fun submitAuthorMessageQaFeedback(worksId: Int, messageId: Int, resolved: Boolean): QaFeedbackResponse = call {
        // A fresh RestClient on an absolute path: message 5 of works 3 posts to
        // works/3/author_messages/5/qa_feedback.
        RestClient("${messagePath(worksId)}/$messageId/qa_feedback", QaFeedbackResponse::class.java)
            .post(RequestParam.json().append("resolved", resolved))
    }

    @Throws(DataLoadException::class)
    fun isAuthorMessageQaAssistantEnabled(worksId: Int): Boolean = call {
        // The answer is read as a raw JsonObject, and a missing or non-primitive "enabled" member
        // yields false.
        RestClient("${messagePath(worksId)}/qa_assistant", com.google.gson.JsonObject::class.java).get(null)
    }.get("enabled")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false

    // ---- helpers

    private fun messagePath(worksId: Int) = "works/$worksId/author_messages"

    /**
     * Uses a new RestClient on the absolute message path rather than a sub-client of the manager's
     * own client.
     */
    private fun postMessage(worksId: Int, params: RequestParam<*>): WorksConversationMessage = call {
        RestClient(messagePath(worksId), WorksConversationMessage::class.java).post(params)
    }

    /**
     * A Lister over a sub-client of the manager's client at path, typed as WorksV1 rather than
     * Works.
     */
    private fun worksV1Lister(path: String): Lister<WorksV1> =
        Lister(restClient.getSubClient(path, WorksV1::class.java), WorksV1::class.java)

    /**
     * Each captcha field is added only when it is not empty.
     */
    private fun captcha(params: JsonRequestParam, ticket: String?, randStr: String?): JsonRequestParam =
        params.appendIfNotEmpty("ticket", ticket).appendIfNotEmpty("randstr", randStr)

    /** Likes or unlikes [comment] and hands on [updated], the comment as it now stands. */
    private fun commentAction(comment: CommentEntity, action: String, updated: CommentEntity) {
        // The request goes to the top-level comments path with no params; if it throws, the event
        // below is not posted.
        call { RestClient("comments/${comment.id}/$action", DummyEntity::class.java).post(null) }
        // The event carries the comment's targetId, its id converted with toInt, and the updated
        // copy.
        EventBusUtils.post(DiscussionUpdatedEvent(comment.targetId, comment.id.toInt(), updated))
    }

    /**
     * Posts to a path under the works, such as "ID/archive".
     */
    private fun action(worksId: Int, path: String, params: RequestParam<*>? = null) {
        // params default to null for plain actions such as archive or pin.
        call { restClient.getSubClientWithId(worksId, path, DummyEntity::class.java).post(params) }
    }

    /**
     * Only RestException is converted to DataLoadException, and any other exception passes through
     * unchanged. Because call is inline, block returns its value directly, as in
     * getFromRemoteWithoutCache.
     */
    private inline fun <R> call(block: () -> R): R = try {
        block()
    } catch (e: RestException) {
        throw DataLoadException(e)
    }
}

/**
 * The singleton that callers use; WorksManager_ has to be declared open for this object to extend
 * it.
 */
object WorksManager : WorksManager_()
