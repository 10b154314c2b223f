/*
 * Flattens a book work from one of three source shapes into a single recommendation record and
 * formats parts of it for display. The companion factories map shelf items, recommendation
 * entities or full work objects, and fill fixed defaults wherever the source work is absent. The
 * computed properties rebuild their labels on every read. worksBaseInfo and targetInfo each join
 * three of those labels with small pipes inside a RichText.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.entity.shelf.ShelfItem
import com.talderex.book.reader.extension.appendSmallPipe
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.util.RichText
import java.util.Date

/**
 * The id override satisfies Identifiable; the first two factories supply 0 when no source work
 * exists, so several targets can share id 0.
 */
data class RecommendTarget(
    val author: String?,
    val purchased_chapter_count: Int,
    val cover_url: String?,
    val has_owned: Boolean,
    override val id: Int,
    val identities: Int,
    val is_accessible: Boolean,
    val is_bundle: Boolean,
    val is_new_works: Boolean,
    val latest_publish_time: Date?,
    val price: Int,
    val root_kind: Int,
    val title: String,
    val unit: Int,
    @get:JvmName("is_finalizeProperty") val is_finalize: Boolean,
    val agent_user_id: Int,
    val finalized_cn: String?,
): Identifiable {
    /**
     * Exposes the flag as a method. The getter is renamed through JvmName so that this function
     * and the property getter, both otherwise named is_finalize on the JVM, don't collide.
     */
    fun is_finalize() = is_finalize


    /**
     * Derived from is_finalize on each read: true gives "已完结" and false gives "连载中".
     */
    val status: String
        get() = if (is_finalize) "已完结" else "连载中"

    /**
     * Returns finalized_cn, or an empty string when it is null; targetInfo shows it as its middle
     * part.
     */
    val isNewString: String
        get() = finalized_cn ?: ""

    val unitString: String
        get() {
            // Below 10000 the raw count is shown, so 8500 gives "8500 字". From 10000 up, integer
            // division truncates, so 25000 gives "2 万字". Zero and negative values take the first
            // branch.
            return if (unit < 10000) {
                "$unit 字"
            } else {
                "${unit / 10000} 万字"
            }
        }

    /**
     * Only a positive count shows a number, so 3 gives "已购 3 章"; zero or a negative count gives
     * "未购".
     */
    val purchaseCount: String
        get() = if (purchased_chapter_count > 0) "已购 ${purchased_chapter_count} 章" else "未购"

    /**
     * Built anew on each read from author, status and unitString, separated by small pipes.
     */
    val worksBaseInfo: CharSequence
        get() = RichText()
            .append(author)
            .appendSmallPipe()
            .append(status)
            .appendSmallPipe()
            .append(unitString)

    /**
     * Same layout as worksBaseInfo, with isNewString and purchaseCount in place of status and
     * unitString.
     */
    val targetInfo: CharSequence
        get() = RichText()
            .append(author)
            .appendSmallPipe()
            .append(isNewString)
            .appendSmallPipe()
            .append(purchaseCount)

    companion object {
        // When works is null, every field falls back to a default: id 0, empty title, accessible
        // and new-works true, and agent_user_id -1. has_owned always comes from the shelf item
        // itself.
        fun createFromShelfItem(shelfItem: ShelfItem): RecommendTarget {
            return RecommendTarget(
                author = shelfItem.works?.author,
                purchased_chapter_count = shelfItem.works?.purchased_chapter_count ?: 0,
                cover_url = shelfItem.works?.coverUrl,
                has_owned = shelfItem.has_owned,
                id = shelfItem.works?.id ?: 0,
                identities = shelfItem.works?.identities ?: 0,
                is_accessible = shelfItem.works?.is_accessible ?: true,
                is_bundle = shelfItem.works?.is_bundle ?: false,
                is_new_works = shelfItem.works?.is_new_works ?: true,
                latest_publish_time = shelfItem.works?.latestPublishTime,
                price = shelfItem.works?.price ?: 0,
                root_kind = shelfItem.works?.root_kind ?: 0,
                title = shelfItem.works?.title ?: "",
                unit = shelfItem.works?.unitInt ?: 0,
                is_finalize = shelfItem.works?.is_finalized ?: false,
                agent_user_id = shelfItem.works?.agent_user_id ?: -1,
                finalized_cn = shelfItem.works?.finalized_cn ?: "",
            )
        }

        // Unlike the other factories, this one always sets agent_user_id to -1. has_owned defaults
        // to false when works is null.
        fun createFromWorksRecommendsEntity(entity: WorksRecommendsEntity): RecommendTarget {
            return RecommendTarget(
                author = entity.works?.author,
                purchased_chapter_count = entity.works?.purchased_chapter_count ?: 0,
                cover_url = entity.works?.cover_url,
                has_owned = entity.works?.has_owned ?: false,
                id = entity.works?.id ?: 0,
                identities = entity.works?.identities ?: 0,
                is_accessible = entity.works?.is_accessible ?: true,
                is_bundle = entity.works?.is_bundle ?: false,
                is_new_works = entity.works?.is_new_works ?: true,
                latest_publish_time = entity.works?.latest_publish_time,
                price = entity.works?.price ?: 0,
                root_kind = entity.works?.root_kind ?: 0,
                title = entity.works?.title ?: "",
                unit = entity.works?.unit ?: 0,
                is_finalize = entity.works?.is_finalized ?: false,
                agent_user_id = -1,
                finalized_cn = entity.works?.finalized_cn ?: "",
            )
        }

        // The source is non-null, so fields copy straight across. Only author, title and
        // finalized_cn are nullable; the last two become empty strings.
        fun createFromWorks(works: WorksV2): RecommendTarget {
            return RecommendTarget(
                author = works.author?.name,
                purchased_chapter_count = works.purchased_chapter_count,
                cover_url = works.coverUrl,
                has_owned = works.hasOwned,
                id = works.id,
                identities = works.identities,
                is_accessible = works.is_accessible,
                is_bundle = works.isBundle,
                is_new_works = works.is_new_works,
                latest_publish_time = works.latestPublishTime,
                price = works.price,
                root_kind = works.rootKind,
                title = works.title ?: "",
                unit = works.unit,
                is_finalize = works.is_finalize,
                agent_user_id = works.agent_user_id,
                finalized_cn = works.finalized_cn.orEmpty(),
            )
        }
    }
}
