/*
 * Wraps one Works record with its chart rank, word count and donation count, and derives the cache
 * id and two display strings from it. The id comes from the wrapped work. titleWithRank and info
 * are recomputed on each read, from mutable currentRanking and from the work's fields.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.extension.appendSmallPipe
import com.talderex.book.reader.extension.appendSmallPipeIf
import com.talderex.book.reader.extension.formatDecimal
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.util.RichText

data class ChartWorksEntity(
    val works: Works,

    val lastRank: Int,
    val wordCount: Int,
    val donationCount: Int,
) : Identifiable {
    /**
     * Entries wrapping the same work share an id.
     */
    override val id get() = works.id

    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and a copy restarts at 0.
     */
    var currentRanking: Int = 0

    /**
     * With currentRanking 3 and title "X" this yields "3. X".
     */
    val titleWithRank
        get() = "${currentRanking}. ${works.title}"

    val info: CharSequence
        get() {
            return when (works.root_kind) {
                // root kind 3 shows only the kind and the highlight tag
                3 -> {
                    RichText()
                        .append(works.kind)
                        .appendSmallPipeIf(works.highlight_tag.isNotBlank())
                        .appendIf(works.highlight_tag.isNotBlank(), works.highlight_tag)
                }
                else -> {
                    // Each pipe is added only before a part that is present, so a blank tag leaves
                    // no trailing separator.
                    RichText()
                        .append(works.author)
                        .appendSmallPipeIf(!works.author.isNullOrEmpty())
                        .append(works.kind)
                        .appendSmallPipe()
                        .append("${works.unit.formatDecimal()}字")
                        .appendSmallPipeIf(works.highlight_tag.isNotBlank())
                        .appendIf(works.highlight_tag.isNotBlank(), works.highlight_tag)
                }
            }
        }

    /**
     * Not a data class, so the outer entity's equals compares works by reference.
     */
    class Works(
        val id: Int,
        val title: String,
        val cover: String,
        val author: String,
        val abstract: String,
        val averageRating: String,
        val kind: String,
        val isRecentlyReleased: Boolean,
        val identities: Int,
        val editorHighlight: HighLight?,
        val unit: Int,
        val highlight_tag: String,

        val root_kind: Int?,
    )


    class HighLight(val texts: List<String>)
}
