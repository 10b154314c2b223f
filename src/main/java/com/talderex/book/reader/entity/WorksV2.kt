/*
 * WorksV2 extends BaseWorks with the fields of a works detail page, such as banner, author,
 * contest, awards, character designs, summit streak and comic chart rank. Several read-only
 * CharSequence properties build two-line stat labels with RichText from inherited counters and are
 * recomputed on every read. Assigning any of them throws. The companion object builds a
 * placeholder instance and can fill it from any BaseWorks, so callers holding only a list item
 * still get a WorksV2. `hideVoteCount` decides whether the recommendation-vote label should be
 * hidden, from the works kind and the rally state.
 */
package com.talderex.book.reader.entity

import android.graphics.Typeface
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.profile.WorksRankInfo
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.WorksIdentity
import java.util.Date

/**
 * As a data class, equals, hashCode and copy() use only these primary constructor properties. The
 * inherited BaseWorks fields, such as id or title, and the body properties are ignored by equality
 * and are not carried over by copy().
 */
data class WorksV2(
        /** 头图 */
        val bannerUrl: String,

        /** 作者信息 */
        var author: Author?,

        /** 讨论条数 */
        val reviewCount: Int,

        /** 总打赏人次 */
        val donorCount: Int,

        /** 作者引言 */
        val authorHighlight: String?,

        /** 主编名言 */
        val leaveStatement: String?,

        /** 作品特色 */
        @Deprecated("以后统一用works.leave_statemen")
        val epilogue: String?,

        /** 比赛 */
        val contest: Contest?,

        val publishTime: Date? = null,

        /** 角色设定，字段内容没类型定义，用CharacterEntity */
        val characterDesigns: List<CharacterEntity>?,

        val prizedWritingAward: PrizedWritingAward?,

        /** 登峰之路季轮 */
        val summitStreak: SummitStreak?,

        /** 漫画榜排名 */
        val chart_rank_info: WorksRankInfo.RankInfo? = null) : BaseWorks() {


    /**
     * Gallery works label the `unit` value as a page count, enlarged but not bold. All other works
     * label it as a word count, enlarged and bold.
     */
    var columnSize: CharSequence
        get() = if (WorksIdentity.isGallery(identities)) {
            RichText()
                    .append("页数").append("\n")
                    .appendWithSpans("${unit}", RelativeSizeSpan(1.2f))
        } else {
            RichText()
                    .append("字数").append("\n")
                    .appendWithSpans("${unit}", RelativeSizeSpan(1.2f), StyleSpan(Typeface.BOLD))
        }
        set(v) {
            // These label properties are declared var, but the setter only throws. Their value
            // always comes from the getter.
            throw UnsupportedOperationException("set method for columnSize property is not supported")
        }

    var columnReadCount: CharSequence
        get() = RichText()
                .append("阅读").append("\n")
                .appendWithSpans("${readCount}", RelativeSizeSpan(1.2f), StyleSpan(Typeface.BOLD))
        set(v) {
            throw UnsupportedOperationException("set method for columnReadCount property is not supported")
        }

    var columnSubscribeCount: CharSequence
        get() = RichText()
                .append("加入书架").append("\n")
                .appendWithSpans("${subscriptionCount}", RelativeSizeSpan(1.2f), StyleSpan(Typeface.BOLD))
        set(v) {
            throw UnsupportedOperationException("set method for columnSubscribeCount property is not supported")
        }

    /**
     * Returns false, meaning show the count, only for a column or serial with a non-null
     * rec_vote_count whose rally is in an active vote stage and marked normal. A null rally, or
     * either flag null or false, hides the count.
     */
    fun hideVoteCount(): Boolean {
        return if (isColumnOrSerial() && rec_vote_count != null) {
            if (rally?.vote_stage_is_active == true && true == rally?.is_normal) {
                false
            } else true
        } else true
    }
    /**
     * A null rec_vote_count leaves the second line of the label empty rather than showing a
     * number.
     */
    var columnVoteCount: CharSequence
        get() {
            return RichText()
                    .append("推荐票").append("\n")
                    .appendWithSpans(rec_vote_count?.toString() ?: "", RelativeSizeSpan(1.2f), StyleSpan(Typeface.BOLD))
        }
        set(v) {
            throw UnsupportedOperationException("set method for columnVoteCount property is not supported")
        }

    /** The writers and translators, each with a link to their page where there is one. */
    val writers: List<Contributor>? = null
    val translators: List<Contributor>? = null

    /** The award of the works' prized writing, where the answer names it so. */
    val prized_writing: PrizedWritingAward? = null

    /** Whether the answer asks to show the book's outside rating. */
    val shouldDisplayBookRating: Boolean = false

    /** The book's outside rating as stars, empty without one. */
    val bookRatingStar: CharSequence
        get() = bookRatingOnlyStar

    /** The rating as stars, empty below the 10 ratings the rating text needs too. */
    val ratingStar: CharSequence
        get() = if (ratingCount >= 10 && averageRating != 0f) BaseWorks.getRatingStart(Math.round(averageRating)) else ""

    /** A column's or serial's finished/ongoing text, null for other works. */
    val originWorksStatus: CharSequence?
        get() = if (isColumnOrSerial()) finalized_cn else null

    /** The price in white; with enhancedPromotion the promotion's real price leads the struck-through price. */
    fun formatPriceWithWhiteSymbolEnhancedPromotion(enhancedPromotion: Boolean): CharSequence =
        formatPriceWithColor(R.color.white, R.color.white, enhancedPromotion)

    /**
     * Derived from the inherited editorHighlight. It is true whenever that value is non-null, even
     * if it is blank.
     */
    var hasHighlight: Boolean
        get() = editorHighlight != null
        set(value) {
            throw UnsupportedOperationException("set method for hasHighlight property is not supported")
        }

    /**
     * Contest block for the works. The colours are kept as raw nullable strings, and no parsing
     * happens in this class.
     */
    data class Contest(
            val icon: String,
            val title: String,
            val uri: String,
            /** 入闭决赛 */
            val shortlist: String?,
            /** 获奖 */
            val awards: List<ContestAward>?,
            /** 背景色 */
            val color: String?,
            /** 文字颜色 */
            val text_color: String?,
            /** 内容背景色 */
            val content_color: String?,
            /** 内容文字颜色 */
            val content_text_color: String?,
            val more_indicator_color: String?,
            val divider_color: String?
    )

    /**
     * A single award within a contest, with its title, icon and comment.
     */
    data class ContestAward(
            val title: String,
            val icon: String,
            val comment: String
    )

    data class PrizedWritingAward(
        /** 奖章图标 */
        val icon: String,
        /** 奖项名称 */
        val title: String,
        /** 链接 */
        val uri: String,
        /** 奖项描述 */
        val content: String?,
        /** 内容前缀文案 */
        val content_prefix: String?,
        /** 背景色 */
        val color: String?,
        /** 文字色*/
        val text_color: String?,
        /** 描述背景色 */
        val content_color: String?,
        /** 描述文字色 */
        val content_text_color: String?

    )

    /**
     * When built by createFromBaseWorks, avatar is always the empty string, and name may be null.
     */
    data class Author(val name: String?, val avatar: String?)

    data class Contributor(val name: String?, val url: String?)

    /**
     * The season number of the summit streak and the page that opens for it.
     */
    data class SummitStreak(val season: Int, val activityUrl: String)

    companion object {

        // 用于空对象模式
        fun createDefault(): WorksV2 {
            // The arguments are positional. The two trailing nulls fill prizedWritingAward and
            // summitStreak, and chart_rank_info takes its default null. The review and donor
            // counts are -1, not 0.
            return WorksV2(
                    /* bannerUrl */ "",
                    /* author */ null,
                    /* reviewCount */ -1,
                    /* donorCount */ -1,
                    /* authorHighlight */ null,
                    /* leaveStatement */ "",
                    /* epilogue */ "",
                    /* contest */ null,
                    /* publishTime */ null,
                    /* characterDesigns */ null, null, null
            )
        }

        /**
         * A null input returns the placeholder with isMinimalWorks set to true. A non-null input
         * does not touch isMinimalWorks, so it keeps the value that createDefault leaves.
         */
        fun createFromBaseWorks(works: BaseWorks?): WorksV2 {
            if (works == null) {
                return createDefault().apply { isMinimalWorks = true }
            }

            // Only the inherited fields listed here are copied. Detail fields such as bannerUrl,
            // contest or writers keep their placeholder or default values.
            return createDefault().apply {
                id = works.id
                title = works.title
                subtitle = works.subtitle
                translator = works.translator
                abstractText = works.abstractText
                cover = works.cover
                coverUrl = works.coverUrl
                price = works.price
                publisher = works.publisher
                averageRating = works.averageRating
                ratingCount = works.ratingCount
                readCount = works.readCount
                isInWishlist = works.isInWishlist
                promotion = works.promotion
                unit = works.unit
                in_library_count = works.in_library_count
                agentId = works.agentId
                agent_user_id = works.agent_user_id
                isInBundle = works.isInBundle
                rally = works.rally
                series = works.series
                identities = works.identities
                rebateEvent = works.rebateEvent
                cover_label = works.cover_label
                highlight_tags = works.highlight_tags
                vip = works.vip
                limitedVip = works.limitedVip
                rec_vote_count = works.rec_vote_count
                price_time = works.price_time
                is_contract_signed = works.is_contract_signed
                isBundle = works.isBundle
                isSalable = works.isSalable
                chapter_onsale_time = works.chapter_onsale_time
                rootKind = works.rootKind
                isAudio = works.isAudio


                // WorksV1 supplies the author name through its `author` field, while every other
                // BaseWorks supplies it through get_author(). In both cases the avatar is set to
                // the empty string.
                author = if (works is WorksV1) {
                    Author(works.author, "")
                } else {
                    Author(works.get_author(), "")
                }
            }
        }
    }
}
