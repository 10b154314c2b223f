/*
 * Holds one book column's details, read from JSON through Gson (`abstract` maps to abstractText),
 * and derives display and access values from them. VIP checks combine `vip` or `limitedVip` with
 * `hasOwned` and `price`. Display properties build two-line RichText labels: a caption, then an
 * enlarged number. Derived properties declared `var` have setters that throw, so reading works but
 * any assignment fails at runtime. JvmName annotations keep each property getter's JVM name apart
 * from the same-named function beside it.
 */
package com.talderex.book.reader.entity

import android.graphics.Typeface
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.WorksIdentity
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * `id` fulfils Identifiable. `is_contract_signed`, `vip` and `price` are mutable, so the VIP
 * checks below can change after construction.
 */
data class Column(override val id: Int,
    val title: String,
    val averageRating: Float,
    @SerializedName("abstract") val abstractText: String,
    val bannerUrl: String,
    val publishTime: Date,

    val identities: Int,
    val subscriptionCount: Int,

    val hasSubscribed: Boolean,
    val schedule: Schedule?,
    /**
     * 篇幅
     *
     * 图集为页数
     * 其余为字数
     */
    val unit: Int,

    val categoryText: String,

    val author: Column.Author?,

    val agentId: Int,
    val reviewCount: Int,
    val ratingCount: Int,
    val readCount: Int,
    val donorCount: Int,

    val editorHighlight: Highlight?,

    val leaveStatement: String = "",
    val epilogue: String = "",

    val kindIds: List<Int>?,

    val tags: List<Tag>?,
    val recVoteCount: Int?,

    val rally: Rally?,
    val series: Series?,
    val contest: Contest?,

    @get:JvmName("is_contract_signedProperty") var is_contract_signed: Boolean,

    var vip: Works.Vip?,

    /**
     * 所需阅点
     */
    var price: Int,

    @get:JvmName("is_in_libraryProperty") val is_in_library: Boolean,
    val hasOwned: Boolean,
    val agent_user_id: Int,

    val limitedVip: LimitedVip?,

    val can_notify: Boolean?,

    /**
     * 是否可售卖
     */
    val isSalable: Boolean,

    /**
     * 封面链接
     */
    val coverUrl: String,

    /**
     * 促销信息.
     */
    val promotion: Works.Promotion?

) : Identifiable {
    fun is_in_library() = is_in_library

    fun is_contract_signed() = is_contract_signed


    /**
     * True only when vip exists, its price is positive and differs from `price`, and the column is
     * not owned. For example, vip price 80 against price 100 gives true, while vip price 100 gives
     * false.
     */
    val isVipDiscounted: Boolean
        get() = (vip?.let {
            it.price > 0 && it.price != price && !hasOwned
        }) ?: false

    /**
     * Suppresses the discount when VIP can already read the column for free.
     */
    fun shouldShowVipDiscounted(): Boolean {
        return isVipDiscounted && !isVipCanRead && !hasOwned
    }

    val vipDiscount: Float
        // 当 vip 数据为 null 时返回 -1f
        get() = vip?.discount ?: -1f

    /**
     * A missing vip yields false rather than null.
     */
    @get:JvmName("isVipCanReadProperty") val isVipCanRead: Boolean
        get() = vip?.let {
            it.canRead && !hasOwned
        } ?: false
    fun isVipCanRead() = isVipCanRead

    /**
     * Requires canRead, `DateUtils.isBefore` false for startTime and true for endTime. A missing
     * limitedVip gives false.
     */
    @get:JvmName("isLimitedVipCanReadValidProperty") val isLimitedVipCanReadValid: Boolean
        get() = with(limitedVip) { this?.let { it.canRead && !DateUtils.isBefore(it.startTime) && DateUtils.isBefore(it.endTime) } } ?: false
    fun isLimitedVipCanReadValid() = isLimitedVipCanReadValid

    /**
     * Matches columnVoteCount, which renders an empty number when recVoteCount is null.
     */
    fun hideVoteCount(): Boolean {
        return recVoteCount == null
    }

    val isRallyWork: Boolean
        get() = rally != null

    /**
     * Returns null when limitedVip is absent or canRead is false, even if endTime is set.
     */
    fun limitedVipCanReadEndTime(): Date? {
        return with(limitedVip) { this?.let { if (it.canRead) it.endTime else null } }
    }

    /**
     * `WorksIdentity.isGallery(identities)` picks the caption. Galleries show `unit` as pages,
     * only enlarged. Others show it as words, enlarged and bold, e.g. unit 3500 gives "字数" then a
     * bold "3500".
     */
    var columnSize: CharSequence
        get() {
            return if (WorksIdentity.isGallery(identities)) {
                RichText()
                        .append("页数")
                        .append("\n")
                        .appendWithSpans(unit.toString(), RelativeSizeSpan(1.2f))
            }
            else {
                RichText()
                        .append("字数")
                        .append("\n")
                        .appendWithSpans(unit.toString(), RelativeSizeSpan(1.2f), StyleSpan(Typeface.BOLD))
            }
        }
        set(v) {
            throw UnsupportedOperationException("set method for columnSize property is not supported")
        }


    /**
     * Same two-line layout as the word-count label, built fresh on each read.
     */
    var columnReadCount: CharSequence
        get() = RichText()
                .append("阅读")
                .append("\n")
                .appendWithSpans(readCount.toString(), RelativeSizeSpan(1.2f), StyleSpan(Typeface.BOLD))
        set(v) {
            throw UnsupportedOperationException("set method for columnReadCount property is not supported")
        }


    var columnSubscribeCount: CharSequence
        get() = RichText()
                .append("加入书架")
                .append("\n")
                .appendWithSpans(subscriptionCount.toString(), RelativeSizeSpan(1.2f), StyleSpan(Typeface.BOLD))
        set(v) {
            throw UnsupportedOperationException("set method for columnSubscribeCount property is not supported")
        }


    /**
     * A null recVoteCount still yields the caption, followed by an empty number.
     */
    var columnVoteCount: CharSequence
        get() = RichText()
                .append("推荐票")
                .append("\n")
                .appendWithSpans(recVoteCount?.toString() ?: "", RelativeSizeSpan(1.2f), StyleSpan(Typeface.BOLD))
        set(v) {
            throw UnsupportedOperationException("set method for columnVoteCount property is not supported")
        }


    /**
     * Derived entirely from `identities` through WorksIdentity, so it cannot disagree with it.
     */
    @get:JvmName("isCompletedProperty") var isCompleted: Boolean
        get() = WorksIdentity.isCompleted(identities)
        set(v) {
            throw UnsupportedOperationException("set method for isCompleted property is not supported")
        }
    fun isCompleted() = isCompleted


    /**
     * True whenever editorHighlight exists, even if its texts list is null or empty.
     */
    var hasHighlight: Boolean
        get() = editorHighlight != null
        set(v) {
            throw UnsupportedOperationException("set method for hasHighlight property is not supported")
        }


    data class Series(
            val id: String,
            val cover: String,
            val agent_avatar: String,
            val works_count: Int,
            val title: String,
            val description: String
    )

    /**
     * Both a single award and an award list may be present, and either may be null.
     */
    data class Contest(
        val icon: String,
        val title: String,
        val uri: String,
        val shortlist: String?,
        val award: ContestAward?,
        val awards: List<ContestAward>?
    )

    data class ContestAward(
        val title: String,
        val icon: String,
        val comment: String
    )

    data class Author(
        val name: String,
        val avatar: String
    )

    /**
     * writtenNum may be null while planNum is always set.
     */
    data class Schedule(
        val planNum: Int, // 计划更新章节
        val writtenNum: Int? // 已写章节
    )

    data class Highlight(
        val texts: List<String>?
    )

    /**
     * vote_stage_is_active defaults to false and stays mutable after construction.
     */
    data class Rally(
            @get:JvmName("is_normalProperty") val is_normal: Boolean?,
            val can_show_widget: Boolean?,
            val show_pre_profile: Boolean?,
            val season: Int,
            /** 投票是否开始 */
            var vote_stage_is_active: Boolean = false
    ) {
        /**
         * May return null, because is_normal is nullable.
         */
        fun is_normal() = is_normal
    }

    /**
     * Read by isLimitedVipCanReadValid and limitedVipCanReadEndTime. Either date may be null.
     */
    data class LimitedVip (
        var canRead: Boolean,
        var startTime: Date?,
        var endTime: Date?
    )
}
