/*
 * Holds the payload of a recommendation card in which a featured author reviews one work: the
 * rating and review text, the work, an optional title, and the author's name and avatar. The title
 * and work types extend BaseTrackableWidget and add their own keys to the tracking JSON that the
 * base builds. The other nested types only hold data.
 */
package com.talderex.book.reader.entity.store

import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.extension.encodeUri
import com.talderex.book.reader.tracking.BaseTrackableWidget
import org.json.JSONObject

class BiggieRecListWidgetCardEntity(
    val data: RecListsData
) : BaseIndexWidgetCardEntity() {

    data class RecTitle(
        val link: RecTitleLink?,
        val text: String,
        val intro: String?,
        val type: String?
    ) : BaseTrackableWidget() {
        /**
         * Rebuilt on every read. It takes the base JSON and chains puts for title_name and the
         * encoded link uri. When link is null, link?.uri hands null to encodeUri.
         */
        override val trackingData: JSONObject get() {
            return super.trackingData
                .put("title_name", text)
                .put("uri", link?.uri.encodeUri())
        }
    }

    data class RecBiggieAuthor(
        val name: String,
        val avatar: String
    )

    data class RecReview(
        val rating: String,
        val text: String
    )

    data class HighLight(
        val texts: List<String>
    )

    data class RecWorks(
        val abstract: String,
        val isRecentlyReleased: Boolean,
        val highlightTag: String,
        val identities: Int,
        val id: Int,
        val favoriteCount: Int,
        val kind: String,
        val title: String,
        val editorHighlight: HighLight?,
        val author: String,
        val cover: String,
        val averageRating: String,
        val ratingCount: Int,
        val activity: Any?,
        val vip: BaseWorks.Vip?,
        val cover_label: String?

    ) : BaseTrackableWidget() {
        /**
         * Adds only the numeric work id, under works_id, to the base tracking data.
         */
        override val trackingData: JSONObject get() {
            return super.trackingData
                .put("works_id", id)
        }
    }

    /**
     * works and title are nullable, so a card may carry only a review and an author.
     */
    class RecListsData(
        val review: RecReview,
        val works: RecWorks?,
        val title: RecTitle?,
        val biggie: RecBiggieAuthor
    )

    data class RecTitleLink(
        val text: String,
        val uri: String
    )
}
