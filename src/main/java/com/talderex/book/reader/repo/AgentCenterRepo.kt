/*
 * Groups the REST repositories for the signed-author center: creation entries, works, chapters,
 * tools and competitions, each a BaseManager singleton bound to an endpoint path and an entity
 * class. Most actions build an id-scoped sub-manager or sub-client from that base path and send a
 * JSON RequestParam by post, put or delete. They then return the parsed response, or discard it by
 * parsing into DummyEntity. Work-level publish, withdraw, delete and review all post to one
 * operation sub-resource and differ only in the operation value. Finalize and chapter-list calls
 * go through managers rooted at agents/columns instead of agents/works.
 */
package com.talderex.book.reader.repo

import android.text.TextUtils
import com.talderex.book.reader.entity.DummyEntity
import com.talderex.book.reader.entity.agentcenter.AgentTools
import com.talderex.book.reader.entity.agentcenter.AgentWorks
import com.talderex.book.reader.entity.agentcenter.AgentWorksDetailContainer
import com.talderex.book.reader.entity.agentcenter.AgentsWorksContainer
import com.talderex.book.reader.entity.agentcenter.ChapterDraftItem
import com.talderex.book.reader.entity.agentcenter.Competition
import com.talderex.book.reader.entity.agentcenter.FinalizeDialog
import com.talderex.book.reader.entity.agentcenter.PublishResponse
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.exception.RestException
import com.talderex.book.reader.network.param.RequestParam
import java.util.Date

object AgentCenterRepo {

    /** 创作入口 */
    data class CreatWorksEntry(
        val title: String,
        val detail: String?,
        val link: String,
        val image: Image?,
        val light_bg_color: String?,
        val dark_bg_color: String?,
    ) : Identifiable {
        data class Image(
            val url: String,
            val width: Int,
            val height: Int
        )

        /**
         * The entry itself serves as its id, so data-class equality applies: two entries with
         * identical fields count as the same item.
         */
        override val id: Any get() = this
    }

    object CreateEntryRepo :
        BaseManager<CreatWorksEntry>("agents/create_works_entry", CreatWorksEntry::class.java)

    /** 签约作者制品 */
    object WorksRepo : BaseManager<AgentsWorksContainer>(
        "agents/works",
        AgentsWorksContainer::class.java
    ) {

        /**
         * Fetches the single work at agents/works by id and parses it as the detail container
         * rather than the list container the manager is typed to.
         */
        fun getWorksDetail(id: Int): AgentWorksDetailContainer = restClient
            .getSubClientWithId(id, AgentWorksDetailContainer::class.java)
            .get(null)

        /**
         * Posts operation=cancel to the work's contract sub-resource.
         */
        fun cancelContract(id: Int): PublishResponse =
            getSubManagerForId(
                id,
                "contract",
                PublishResponse::class.java,
            ).post(
                RequestParam.json().append(
                    "operation",
                    "cancel"
                )
            )

        /**
         * Each call builds a throwaway manager on agents/columns so that the chapters sub-path for
         * the work hangs under columns. The resulting version-2 lister is filtered to is_draft=1.
         */
        fun getDraftLister(id: Int): Lister<ChapterDraftItem> {
            val filter = DataFilter().append("is_draft", 1)
            return object : BaseManager<AgentsWorksContainer>(
                "agents/columns",
                AgentsWorksContainer::class.java
            ) {
                fun getDraft(): Lister<ChapterDraftItem> {
                    return getSubManagerForId(
                        id,
                        "chapters",
                        ChapterDraftItem::class.java
                    ).version(2).list().filter(filter)
                }
            }.getDraft()
        }

        /**
         * Same as getDraftLister but filtered to is_draft=0, so the two listers split a work's
         * chapters into drafts and non-drafts.
         */
        fun getNonDraftLister(id: Int): Lister<ChapterDraftItem> {
            val filter = DataFilter().append("is_draft", 0)
            return object : BaseManager<AgentsWorksContainer>(
                "agents/columns",
                AgentsWorksContainer::class.java
            ) {
                fun getNonDraft(): Lister<ChapterDraftItem> {
                    return getSubManagerForId(
                        id,
                        "chapters",
                        ChapterDraftItem::class.java
                    ).version(2).list().filter(filter)
                }
            }.getNonDraft()
        }

        /**
         * Publish, withdraw, delete and review share the operation sub-resource, and the server
         * tells them apart only by the operation string in the body.
         */
        fun publishColumn(id: String): PublishResponse = getSubManagerForId(
            id,
            "operation",
            PublishResponse::class.java
        ).post(
            RequestParam.json().append(
                "operation",
                "publish"
            )
        )

        fun withDrawnColumn(id: String): PublishResponse = getSubManagerForId(
            id,
            "operation",
            PublishResponse::class.java
        ).post(
            RequestParam.json().append(
                "operation",
                "withdraw"
            )
        )

        fun deleteColumn(id: String): PublishResponse = getSubManagerForId(
            id,
            "operation",
            PublishResponse::class.java
        ).post(
            RequestParam.json().append(
                "operation",
                "delete"
            )
        )

        fun submitReview(id: String): PublishResponse = getSubManagerForId(
            id,
            "operation",
            PublishResponse::class.java
        ).post(
            RequestParam.json().append(
                "operation",
                "review"
            )
        )

        /**
         * chapter_id is added only when chapterId is non-empty. For example, type "x" with
         * chapterId "" posts just {type: "x"}, which lets the same call serve work-level and
         * chapter-level dialogs.
         */
        @Throws(DataLoadException::class)
        fun finalizeDialog(type: String, id: String, chapterId: String): FinalizeDialog = getSubManagerForId(
            id,
            "finalize_dialog",
            FinalizeDialog::class.java
        ).post(
            RequestParam.json().append("type", type).appendIf(
                chapterId.isNotEmpty(),
                "chapter_id",
                chapterId
            )
        )

        /**
         * Puts leave_statement directly on the work item. withdrawnStatement below clears it by
         * sending an empty string rather than deleting anything.
         */
        @Throws(RestException::class)
        fun updateStatement(id: String, statement: String) {
            restClient
                .getSubClientWithId(id, DummyEntity::class.java)
                .put(RequestParam.json().append("leave_statement", statement))
        }

        fun withdrawnStatement(id: String) {
            restClient
                .getSubClientWithId(id, DummyEntity::class.java)
                .put(RequestParam.json().append("leave_statement", ""))
        }

        /**
         * The finalize calls delegate to FinalizeRepo so that the request is rooted at
         * agents/columns rather than this repo's agents/works path.
         */
        fun finalizeColumn(id: String) {
            FinalizeRepo.finalizeColumn(id)
        }

        fun undoFinalizeColumn(id: String) {
            FinalizeRepo.undoFinalizeColumn(id)
        }

        fun mainFinalizeColumn(id: String, chapter_id: String) {
            FinalizeRepo.mainFinalizeColumn(id, chapter_id)
        }

        /**
         * Removes the main_finalize sub-resource with a delete built from this repo's own manager.
         */
        fun undoMainFinalizeColumn(id: String) {
            getSubManagerForId(id, "main_finalize", DummyEntity::class.java).deleteEntity()
        }

        /**
         * Assigns the chapter to the named volume by putting both values to the work's volume
         * sub-resource.
         */
        fun volume(worksId: String, chapterId: String, volumeName: String) {
            restClient
                .getSubClientWithId(worksId, "volume", DummyEntity::class.java)
                .put(RequestParam.json().append("chapter_id", chapterId).append("volume_name", volumeName))
        }

        /**
         * The chapter id travels as a query parameter appended to the volume sub-path, because the
         * delete carries no body.
         */
        fun deleteVolume(worksId: String, chapterId: String) {
            restClient
                .getSubClientWithId(worksId, "volume?chapter_id=" + chapterId, DummyEntity::class.java)
                .deleteEntity()
        }

        /**
         * Private manager on agents/columns used only by the finalize calls. finalize is set by a
         * bodyless post and undone by a delete on the same sub-path.
         */
        private object FinalizeRepo :
            BaseManager<AgentsWorksContainer>("agents/columns", AgentsWorksContainer::class.java) {

            fun finalizeColumn(id: String) {
                getSubManagerForId(id, "finalize", DummyEntity::class.java).post()
            }

            fun undoFinalizeColumn(id: String) {
                getSubManagerForId(id, "finalize", DummyEntity::class.java).deleteEntity()
            }

            fun mainFinalizeColumn(id: String, chapter_id: String) {
                getSubManagerForId(id, "main_finalize", DummyEntity::class.java).post(
                    RequestParam.json().append(
                        "chapter_id",
                        chapter_id
                    )
                )
            }
        }
    }

    /** 签约作者章节 */
    object ChapterRepo : BaseManager<AgentWorks>(
        "agents/chapters",
        AgentWorks::class.java
    ) {
        /**
         * Delegates to the base manager's delete for the chapter id.
         */
        fun deleteChapter(chapterId: String) {
            delete(chapterId)
        }

        /**
         * These helpers return nullable managers, so publish and schedulePublish yield null when
         * none is built, and callers must handle that.
         */
        private fun getPublishManager(chapterId: String): BaseManager<PublishResponse>? =
            getSubManagerForId(chapterId, "publish", PublishResponse::class.java)

        private fun getSchedulePublishManager(chapterId: String): BaseManager<PublishResponse>? =
            getSubManagerForId(chapterId, "schedule_publish", PublishResponse::class.java)

        /**
         * Captcha fields are added only when present, and the app id is added only with a ticket.
         * For example, ticket "t" with randstr null sends the ticket and app id but no randstr,
         * while a null ticket sends an empty body.
         */
        fun publish(
            chapterId: String,
            ticket: String?,
            randstr: String?
        ): PublishResponse? =
            getPublishManager(chapterId)?.post(
                RequestParam.json().appendIfNotEmpty("tencent_captcha_ticket", ticket)
                    .appendIfNotEmpty("tencent_captcha_randstr", randstr)
                    .appendIf(!TextUtils.isEmpty(ticket), "tencent_captcha_appid", "YOUR_CAPTCHA_APP_ID")
            )

        /**
         * A novella is published, or sent for review, as a whole work rather than as a chapter;
         * the captcha does not apply to it.
         */
        fun publishNovella(id: String, ticket: String?, randstr: String?, isReview: Boolean): PublishResponse =
            if (isReview) WorksRepo.submitReview(id) else WorksRepo.publishColumn(id)

        /**
         * Withdrawing deletes the chapter's publish sub-resource, which is the same path that
         * publish posts to.
         */
        fun withDraw(chapterId: String) {
            getPublishManager(chapterId)?.deleteEntity()
        }

        /**
         * Adds schedule_time ahead of the same optional captcha fields that publish uses.
         */
        fun schedulePublish(
            chapterId: String,
            date: Date,
            ticket: String?,
            randstr: String?
        ): PublishResponse? =
            getSchedulePublishManager(chapterId)?.post(
                RequestParam.json().append("schedule_time", date)
                    .appendIfNotEmpty("tencent_captcha_ticket", ticket)
                    .appendIfNotEmpty("tencent_captcha_randstr", randstr)
                    .appendIf(!TextUtils.isEmpty(ticket), "tencent_captcha_appid", "YOUR_CAPTCHA_APP_ID")
            )

        /**
         * Cancels by deleting the schedule_publish sub-resource.
         */
        fun cancelScheduledPublish(chapterId: String) {
            getSchedulePublishManager(chapterId)?.deleteEntity()
        }

        /**
         * Puts author_note directly on the chapter item. deleteAuthorNote clears it the same way
         * by sending an empty string.
         */
        @Throws(RestException::class)
        fun editAuthorNote(chapterId: String, content: String) {
            val request = RequestParam.json().append("author_note", content)
            restClient.getSubClientWithId(chapterId, DummyEntity::class.java).put(request)
        }

        fun deleteAuthorNote(chapterId: String) {
            val request = RequestParam.json().append("author_note", "")
            restClient.getSubClientWithId(chapterId, DummyEntity::class.java).put(request)
        }
    }

    /** 作品工具 */
    object ToolsRepo : BaseManager<AgentTools>(
        "agents/tools",
        AgentTools::class.java,
    )

    /** 签约作者活动： 征文、比赛 */
    object CompetitionRepo : BaseManager<Competition>(
        "agents/competitions",
        Competition::class.java

    )

}
