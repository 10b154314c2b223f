/*
 * Wraps the works-recommendation endpoints and their per-recommendation sub-resources: vote,
 * comments and report. Each call builds a sub-manager for the recommendation id, then reads,
 * posts, updates or deletes through it. Creating recommendations and comments goes through
 * addWithCaptcha, which receives the ticket and randstr along with the JSON body. The two target
 * listers use anonymous managers for other paths and return 20 rows per page, for picking the
 * works a recommendation is about.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.DummyEntity
import com.talderex.book.reader.entity.RecommendTarget
import com.talderex.book.reader.entity.WorksRecommendComment
import com.talderex.book.reader.entity.WorksRecommendsEntity
import com.talderex.book.reader.entity.shelf.ShelfItem
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.manager.ListerWrapper
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.exception.RestException
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.AnalysisUtils

object WorksRecommendsRepo : BaseManager<WorksRecommendsEntity>("works_recommends", WorksRecommendsEntity::class.java) {
    /**
     * Source-only annotation, so nothing enforces these three constants at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Level {
        companion object {
            const val STRONG = 0
            const val NORMAL = 1
            const val WEAK = 2
        }
    }

    /**
     * The vote sub-resource holds the like state: update adds a like and deleteEntityWithResponse
     * removes it, and both return the refreshed recommendation.
     */
    private fun getVoteManager(recommendId: Int): BaseManager<WorksRecommendsEntity> {
        return getSubManagerForId(recommendId, "vote", WorksRecommendsEntity::class.java)
    }

    private fun getCommentManager(recommendId: Int): BaseManager<WorksRecommendComment> {
        return getSubManagerForId(recommendId, "comments", WorksRecommendComment::class.java)
    }

    fun getRecommendWorksFromMe(worksId: Int): WorksRecommendsEntity? {
        // Uses the logged-in user's id, so the result is this user's own recommendation for the
        // works, if one exists.
        return getRecommendWorksForUser(worksId, userRepo.userId)
    }

    @Throws(DataLoadException::class)
    fun getRecommendWorksForUser(worksId: Int, userId: Int): WorksRecommendsEntity? {
        val dataFilter = DataFilter().append("works_id", worksId).append("user_id", userId)
        val lister = list().filter(dataFilter)
        // Only the first page is loaded, with a limit of 1. firstOrNull gives null when the user
        // has not recommended this works.
        lister.limit = 1
        return lister.loadMore().firstOrNull()
    }

    @Throws(DataLoadException::class)
    fun updateOrCreateWorksRecommends(
            worksId: Int,
            title: String,
            content: String,
            ticket: String?,
            randstr: String?,
            tags: List<String> = listOf()
    ): WorksRecommendsEntity {

        // Unlike the comment methods, which use append, this body is built with appendIfNotEmpty
        // for every field.
        val requestParam = RequestParam.json()
                .appendIfNotEmpty("works_id", worksId)
                .appendIfNotEmpty("title", title)
                .appendIfNotEmpty("tags", tags)
                .appendIfNotEmpty("content", content)

        return addWithCaptcha(requestParam, ticket, randstr)
    }

    @Throws(DataLoadException::class)
    fun reportRecommend(recommendId: Int, param: RequestParam<*>) {
        getSubManagerForId(recommendId, "report", DummyEntity::class.java)
            .post(param)
    }

    @Throws(DataLoadException::class)
    fun like(recommendId: Int): WorksRecommendsEntity {
        return getVoteManager(recommendId).update()
    }

    @Throws(DataLoadException::class)
    fun deleteLike(recommendId: Int): WorksRecommendsEntity {
        return getVoteManager(recommendId).deleteEntityWithResponse()
    }

    @Throws(DataLoadException::class)
    fun getComment(recommendId: Int, commentId: Int): WorksRecommendComment? {
        return getCommentManager(recommendId).get(commentId)
    }

    @Throws(DataLoadException::class)
    fun newComment(
            recommendId: Int,
            content: String?,
            ticket: String?,
            randstr: String?,
    ): WorksRecommendComment {

        val param = RequestParam.json()
                .append("content", content)
        // Called before the request is sent, so it runs even if the post then fails.
        AnalysisUtils.onUgc()

        return getCommentManager(recommendId).addWithCaptcha(param, ticket, randstr)
    }

    @Throws(DataLoadException::class)
    fun newCommentWithRef(
            recommendId: Int,
            content: String?,
            ref: Int,
            ticket: String?,
            randstr: String?,
    ): WorksRecommendComment {

        val param = RequestParam.json()
                .append("content", content).append("ref_cid", ref)
        AnalysisUtils.onUgc()
        return getCommentManager(recommendId).addWithCaptcha(param, ticket, randstr)
    }

    @Throws(DataLoadException::class)
    fun deleteComment(recommendId: Int, commentId: Int) {
        getCommentManager(recommendId).delete(commentId)
    }

    @Throws(DataLoadException::class, RestException::class)
    fun reportComment(recommendId: Int, commentId: Int, param: RequestParam<*>) {
        // The report goes to a sub-client of the comment id under the comment manager's client, so
        // its path sits below both the recommendation and the comment. RestException can propagate
        // from here as well.
        getCommentManager(recommendId)
            .restClient
            .getSubClientWithId(commentId, "report", DummyEntity::class.java)
            .post(param)
    }

    fun targetWorksLister(): ILister<RecommendTarget> {
        // Posts to library/filter with is_original set to true and 20 rows per page. The
        // ListerWrapper maps each ShelfItem to a RecommendTarget as it is loaded.
        val lister = object : BaseManager<ShelfItem>("library/filter", ShelfItem::class.java) {}.list().apply {
            includes("")
            addRequestParams(RequestParam.json().append("is_original", true))

            listByPost = true
            limit = 20

        }

        return ListerWrapper(lister) { RecommendTarget.createFromShelfItem(it) }
    }

    fun searchTargetWorksLister(keyword: String): Lister<RecommendTarget> {
        // Unlike targetWorksLister, the search manager returns RecommendTarget directly and names
        // its included fields explicitly; the keyword goes in "word" next to the is_original
        // filter.
        return object : BaseManager<RecommendTarget>("search", RecommendTarget::class.java) {
            init {
                includes(
                    "author", "purchased_chapter_count", "cover_url", "has_owned", "id", "identities",
                    "is_accessible", "is_bundle", "is_new_works", "latest_publish_time", "price", "root_kind",
                    "title", "unit", "is_finalize", "agent_user_id"
                )
            }
        }.list().apply {
            filter(DataFilter().append("is_original", true).append("word", keyword))
            limit = 20
        }
    }
}
