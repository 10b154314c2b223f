/*
 * Holds one work's fields for a channel listing and satisfies Identifiable through id. It builds a
 * RichText line from kind and highlight_tag, and its companion lists field keys that extend
 * IdentifiableWorks.BASE_INCLUDES. The audio list fields are var with null defaults, so they can
 * be set after construction.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.extension.appendSmallPipeIf
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.util.RichText

data class ChannelWorksEntity(
    override val id: Int,
    val title: String,
    val cover: String,
    val author: String, // 可能是 ""
    val `abstract`: String,
    val averageRating: String,
    val kind: String,
    val isRecentlyPublished: Boolean,
    val favoriteCount: Int,
    val identities: Int,
    val recVoteCount: Int?,
    val editorHighlight: HighLight?,
    val activity: EssayCompetitionActivityEntity?,
    val vip : BaseWorks.Vip?,
    val cover_label: String?,
    val ratingCount: Int,
    val unit: String?,
    val highlight_tag: String?, // 听-标签
    var audio_source_authors: List<String>? = null,
    var audio_narrators: List<String>? = null,
) : Identifiable {
    class HighLight(
        val texts: List<String>
    )

    /**
     * Returns kind alone when highlight_tag is null or empty. Otherwise it returns kind, then the
     * appendSmallPipeIf output, then the tag, because both later appends share the same
     * isNullOrEmpty check. author is not read.
     */
    fun getAudioAuthorAndKind(): RichText{
        val text = RichText()
        text.append(this.kind)
        text.appendSmallPipeIf(!this.highlight_tag.isNullOrEmpty())
        text.appendIf(!this.highlight_tag.isNullOrEmpty(), this.highlight_tag)
        return text
    }

    companion object {
        /**
         * Spreads BASE_INCLUDES first, then adds this entity's extra snake_case keys in order.
         */
        val DEFAULT_INCLUDES: Array<String> = arrayOf(
            *IdentifiableWorks.BASE_INCLUDES,
            "activity",
            "editor_highlight",
            "favorite_count",
            "is_recently_published",
            "rec_vote_count",
            "vip",
            "rating_count",
            "audio_source_authors",
            "kind",
            "audio_narrators",
        )

    }
}
