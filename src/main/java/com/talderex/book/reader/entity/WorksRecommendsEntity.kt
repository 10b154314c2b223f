/*
 * Holds one reader's recommendation of a work, with its author and the work itself, and turns its
 * level into a label text, a color and a styled tag. recommendLevelText and getRecommendLevelColor
 * both check _showAsNormalLabel first and only then branch on level. getRecommendLevelTag combines
 * the two into a RichText. The nested Works also converts itself into a BaseWorks.
 */
package com.talderex.book.reader.entity

import android.content.Context
import androidx.annotation.Keep
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.span.LabelSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import java.util.Date

data class WorksRecommendsEntity (
        val author: Author,
        var comment_count: Int,
        val content: String,
        val create_time: Date?,
        override val id: Int,
        val title: String,
        val update_time: Date?,
        var useful_count: Int,
        val works: Works,
        val level: Int,
        val editor_selected: Boolean,
        var voted: Boolean,
        val has_purchased: Boolean,
        val reader_tags: List<Tag>?,
        var location: String? = null
) : Identifiable {
    /**
     * Declared in the body rather than the constructor, so it is left out of the data class
     * equals, hashCode, toString and copy. When true, the label uses the generic recommend text
     * and the theme orange, whatever level holds.
     */
    var _showAsNormalLabel: Boolean = false
    var _disableUserInfoClick: Boolean = false


    @Keep
    data class Author (
            val agent_id: Int,
            val avatar: String,
            val id: Int,
            val is_certified_author: Boolean,
            @get:JvmName("is_vipProperty") var is_vip: Boolean,
            val name: String,
            val type: Int,
            @get:JvmName("is_blockedProperty") var is_blocked: Boolean,
            var avatar_frame: String?
    ) {
        fun is_vip() = is_vip

        fun is_blocked() = is_blocked
    }

    @Keep
    data class Works constructor(
            val author: String,
            val cover_url: String,
            val has_owned: Boolean,
            val id: Int,
            val identities: Int,
            val is_accessible: Boolean,
            val is_bundle: Boolean,
            val is_new_works: Boolean,
            val latest_publish_time: Date?,
            val price: Int,
            val purchased_chapter_count: Int,
            val root_kind: Int,
            val title: String,
            val unit: Int,
            val is_finalized: Boolean,
            @get:JvmName("is_in_libraryProperty") val is_in_library: Boolean,
            val finalized_cn: String?
    ) : IdentifiableWorks {
        fun is_in_library() = is_in_library


        /**
         * Defaults to -1 and sits outside the constructor, so copy() resets it to -1 and equality
         * ignores it.
         */
        var agentId: Int = -1

        /**
         * Builds a new BaseWorks on every read. Changes made to the returned object are never
         * written back to this Works.
         */
        override val baseWorks: BaseWorks
            get() = BaseWorks(id, title, cover_url, identities, root_kind, is_bundle, author)
                    .apply {
                        unit = this@Works.unit
                        is_finalize = this@Works.is_finalized
                        purchased_chapter_count = this@Works.purchased_chapter_count
                        is_accessible = this@Works.is_accessible
                        hasOwned = has_owned
                        latestPublishTime = latest_publish_time
                        price = this@Works.price
                        rootKind = root_kind
                        is_in_library = this@Works.is_in_library
                    }
    }

    /**
     * Any level other than 1 or 2, such as 0, 3 or -1, falls through to the level-0 text.
     */
    val recommendLevelText: String
        get() = if (_showAsNormalLabel) {
            Res.getString(R.string.works_recommend)
        } else when(level) {
            1 -> Res.getString(R.string.works_recommend_level_1)
            2 -> Res.getString(R.string.works_recommend_level_2)
            else ->  Res.getString(R.string.works_recommend_level_0)
        }

    /**
     * Uses the same branches as recommendLevelText, so each text has a matching color. The context
     * is read only in the normal-label branch, where the color comes from a theme attribute.
     */
    fun getRecommendLevelColor(context: Context) = if (_showAsNormalLabel) {
        Res.getThemeColor(context, R.attr.orange)
    } else {
        when(level) {
            1 ->  Res.getColor(R.color.orange)
            2 ->  Res.getColor(R.color.yellow)
            else ->  Res.getColor(R.color.orange_105)
        }
    }

    fun getRecommendLevelTag(context: Context): RichText {
        // zero-width space in front of the label span
        return RichText()
                .append('\u200B')
                .appendWithSpans(recommendLevelText,
                        LabelSpan().apply {
                            // The background comes from getRecommendLevelColor, so the tag color
                            // follows the same level rules as the text.
                            backgroundColorInt(getRecommendLevelColor(context))
                            textColorInt(Res.getThemeColor(context, R.attr.white_ffffff_gray))
                            roundLabel(0, 2.dp, 2.dp, 2.dp)
                            verticalPadding(0)
                            rightMargin(5.dp)
                            textSize(10.dp)
                            height(15.dp)
                            setPaddingRatio(0F)
                        })
    }
}
