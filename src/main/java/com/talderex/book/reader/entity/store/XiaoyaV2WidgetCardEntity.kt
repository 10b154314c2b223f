/*
 * Describes one store index card whose Info tells what kind of item it shows and whose Payload
 * holds that item's fields. Info turns its numeric type string into a Type entry and fills its
 * issue and author lines from string resources. Info and Payload both add their own keys to the
 * tracking JSON from BaseTrackableWidget. Payload also gives a rating label that doubles the
 * stored rating.
 */
package com.talderex.book.reader.entity.store

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.store.chart.WidgetSubCardTitle
import com.talderex.book.reader.span.ThemedForegroundColorSpan
import com.talderex.book.reader.tracking.BaseTrackableWidget
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.StringUtils
import org.json.JSONObject

data class XiaoyaV2WidgetCardEntity(
    val data: XiaoyaV2Data
) : BaseIndexWidgetCardEntity() {

    /**
     * getResolvedType picks entries by ordinal, so reordering or inserting entries changes which
     * type each stored number maps to.
     */
    enum class Type {
        AUTHOR, COLUMN, FREE_CHAPTER, PAID_CHAPTER, EBOOK, EMPTY
    }

    data class XiaoyaV2Data(
        val info: Info,
        val title: WidgetSubCardTitle
    )

    data class Info(
        val award_words: String,
        val issue: String,
        val payload: Payload,
        val type: String,
        val type_cn: String
    ) : BaseTrackableWidget() {

        override val trackingData: JSONObject get() {
            return super.trackingData.apply {
                // Adds the raw type string, not the resolved Type, to the inherited tracking JSON.
                put("type", type)
            }
        }

        fun getIssueStr(): String {
            return Res.getString(R.string.xiaoya_issue, issue, type_cn)
        }

        fun getAuthStr(): String {
            // Fills the resource's arguments in order, works count first, then total read count.
            return Res.getString(R.string.xiaoya_auth, payload.total_works_count, payload.total_read_count)
        }

        // The type string holds the ordinal of the Type entry; anything unparsable falls back to EMPTY
        fun getResolvedType(): Type {
            return try {
                if (payload == null)
                    Type.EMPTY
                else {
                    // For example "2" gives FREE_CHAPTER; "9" or "-1" throws an index exception,
                    // and "abc" throws a number format exception.
                    Type.values()[type.toInt()]
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Type.EMPTY
            }
        }
    }

    data class Payload(
        val `abstract`: String,
        val activity: Any,
        val author: String,
        val average_rating: Float,
        val cover: String,
        val editor_highlight: EditorHighlight,
        val favorite_count: Int,
        val highlight_tag: String,
        val id: String,
        val identities: Int,
        val is_recently_published: Boolean,
        val kind: String,
        val rating_count: Int,
        val title: String,
        val vip: BaseWorks.Vip?,
        val avatar: String,
        val intro: String,
        val name: String,
        val popular_works_list: List<PopularWorks>,
        val total_read_count: Int,
        val total_works_count: Int,
        val cover_label: String?
    ) : BaseTrackableWidget() {

        fun formatRatingInfoWithoutRatingCount(): CharSequence {
            // For example an average_rating of 4.3 becomes the text "8.6 " with a trailing space,
            // colored by the themed red span.
            return RichText().appendWithSpans(
                    StringUtils.format("%.1f ", average_rating * 2),
                    ThemedForegroundColorSpan(R.array.red)
            )
        }

        override val trackingData: JSONObject get() {
            return super.trackingData.apply {
                // The works id is tracked only when identities is nonzero.
                if (identities != 0) {
                    put("works_id", id)
                }
            }
        }

    }

    data class EditorHighlight(
        val texts: List<String>
    )

    data class PopularWorks(
        val id: String,
        val title: String
    )
}
