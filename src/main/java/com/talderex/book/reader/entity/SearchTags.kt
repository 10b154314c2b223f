/*
 * Search result model for a tag: it carries the tag's name, the link it opens and its works. Each
 * works entry can be turned into the BaseWorks model that the profile page opens, or into the row
 * model that search feature rows bind. Click handlers on both levels take the clicked View, so
 * layouts can bind them directly.
 */
package com.talderex.book.reader.entity

import android.view.View
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.search.SearchSerpFeatureWorks
import com.talderex.book.reader.manager.cache.Identifiable
import java.util.Date

data class SearchTags(
    override val id: Int,
    val name: String = "",
    val uri: String = "",
    val works_list: List<Works>?
) : Identifiable {

    /**
     * Display text: a fixed label before the tag name, so an empty name still yields the label
     * alone.
     */
    val title: String
        get() = "标签：$name"

    /**
     * Hands the tag's uri to PageOpenHelper, resolved from the clicked view, so the tag's link
     * decides which page opens.
     */
    fun onClick(view: View) {
        PageOpenHelper.from(view).open(uri)
    }

    /**
     * One works item in a tag result, with fields named as in the data it is read from.
     */
    data class Works(
        val author: String = "",
        val average_rating: Float,
        val chapter_onsale_time: Date?,
        val cover: String,
        val cover_label: String?,
        val id: Int,
        val identities: Int,
        val is_bundle: Boolean,
        val kind: String,
        val rating_count: Int,
        val root_kind: Int,
        val title: String = ""
    ) {
        /**
         * Seven fields go through the BaseWorks constructor, and the rest are copied onto the new
         * instance in the apply block.
         */
        fun createBaseWorks(): BaseWorks = BaseWorks(
            id,
            title,
            cover,
            identities,
            root_kind,
            is_bundle,
            author
        ).apply {
            // The this@Works qualifier is needed where both classes use the same property name,
            // because inside apply an unqualified name would refer to the BaseWorks field.
            this.cover_label = this@Works.cover_label
            this.chapter_onsale_time = this@Works.chapter_onsale_time
            this.averageRating = average_rating
            this.kind = this@Works.kind
            this.ratingCount = rating_count
            this.rootKind = this@Works.root_kind
        }

        /** The same works in the form the search feature rows bind. */
        fun toSerpFeatureWorks() = SearchSerpFeatureWorks(
            author, average_rating, chapter_onsale_time, cover, cover_label, id, identities, is_bundle, kind,
            rating_count, root_kind, title
        )

        /**
         * Builds a fresh BaseWorks on each click and opens the profile page for it from the
         * clicked view.
         */
        fun onClick(view: View) {
            ProfileActivity().from(view).open(createBaseWorks())
        }
    }
}
