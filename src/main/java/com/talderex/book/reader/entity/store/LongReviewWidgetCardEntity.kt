/*
 * Long-review card whose data holds review items and an optional type string. Each item formats
 * its like and reply counts as rich text and adds its review id and title, with blanks removed, to
 * its tracking data.
 */
package com.talderex.book.reader.entity.store

import com.talderex.book.reader.extension.appendSmallPipe
import com.talderex.book.reader.extension.removeBlank
import com.talderex.book.reader.libs.trimNewLine
import com.talderex.book.reader.util.RichText
import org.json.JSONObject

data class LongReviewWidgetCardEntity(val data: LongReviewWidgetItemsData) : BaseIndexWidgetCardEntity() {

    data class LongReviewWidgetItemsData(
            val items: List<LongReviewItem>,
            val type: String?
    )

    inner class LongReviewItem(
            val abstract: String?,
            val author_name: String?,
            val replies_count: Int,
            val url: String?,
            val useful_count: Int,
            val review_id: Int
    ) : BaseIndexWidgetCardEntity() {

        /**
         * Only this class can set the title; the getter trims newlines on each read and passes
         * null through.
         */
        var title: String? = null
            get() = field?.trimNewLine()
            private set

        /**
         * For example, a useful_count of 12 and a replies_count of 3 give "12 赞", a small pipe,
         * then "3 回复".
         */
        fun infoStr(): CharSequence =
                RichText()
                        .append("$useful_count 赞")
                        .appendSmallPipe()
                        .append("$replies_count 回复")

        override val trackingData: JSONObject get() {
            return super.trackingData
                    .put("review_id", review_id)
                    .put("title", title?.removeBlank())
        }
    }
}
