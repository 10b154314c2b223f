/*
 * Models a store page widget listing rally awards, read from JSON through the SerializedName keys.
 * The outer card holds one RallyAwardItemListWidget. Its awards list carries AwardItem entries,
 * each pointing at a Works record, and its optional Title adds an icon and a link. AwardItem and
 * Title override trackingData so that every read adds their own keys to the base data. AwardItem
 * also gives small view helpers for the score label, its visibility and the text color.
 */
package com.talderex.book.reader.entity.store

import android.view.View
import androidx.annotation.IntDef
import androidx.annotation.IntRange
import androidx.annotation.StringDef
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.encodeUri
import com.talderex.book.reader.tracking.BaseTrackableWidget
import com.talderex.book.reader.util.Res
import com.google.gson.annotations.SerializedName
import org.json.JSONException
import org.json.JSONObject

data class RallyAwardListWidgetCardEntity(
    @SerializedName("data")
    val data: RallyAwardItemListWidget
) : BaseIndexWidgetCardEntity() {

    /**
     * One award row; the constructor is declared to throw JSONException because its init writes to
     * a JSONObject.
     */
    data class AwardItem @Throws(JSONException::class)
    constructor(
        @SerializedName("color")
        val color: String,
        @SerializedName("icon")
        val icon: String,
        @SerializedName("text")
        val text: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("total_score")
        val total_score: String?,
        @SerializedName("works")
        val works: Works
    ) : BaseIndexWidgetCardEntity() {
        /**
         * Layout variant from the Type values; it starts as Normal and stays mutable so a caller
         * can change it after parsing.
         */
        @Type
        var type = Type.Normal

        /**
         * Icon size in pixels from the dp extension, kept at zero or above; it starts at the
         * normal size.
         */
        @IntRange(from = 0)
        var iconSize: Int = ICON_SIZE_NORMAL

        /**
         * Adds the work id at construction; the getter below adds it again on every read.
         */
        init {
            trackingData.put("works_id", works.id)
        }

        /**
         * Appends the score unit, so "9.5" gives "9.5 分" and null gives "null 分"; show it only
         * when scoreVisibility returns VISIBLE.
         */
        val totalScoreText: String
            get() = "$total_score 分"

        val textColor: Int
            get() = Res.parseColor(color)

        /**
         * GONE for a null or empty score, VISIBLE otherwise.
         */
        fun scoreVisibility(): Int = if (total_score.isNullOrEmpty()) View.GONE else View.VISIBLE

        /**
         * Source-only marker that limits type to 0 (Normal) or 1 (Large).
         */
        @IntDef(Type.Normal, Type.Large)
        @Retention(AnnotationRetention.SOURCE)
        annotation class Type {
            companion object {
                const val Normal = 0
                const val Large = 1
            }
        }

        companion object {
            val ICON_SIZE_NORMAL = 24.dp
            val ICON_SIZE_LARGE = 24.dp
        }

        /**
         * Starts from the base tracking data and puts works_id on each read, replacing any earlier
         * value under that key.
         */
        override val trackingData: JSONObject get() {
            return super.trackingData.also {
                it.put("works_id", works.id)
            }
        }
    }

    /**
     * Work shown in an award; activity and vip are typed Any, so Gson keeps whatever JSON shape
     * arrives, such as a map, number or string.
     */
    data class Works(
        @SerializedName("abstract")
        val `abstract`: String,
        @SerializedName("activity")
        val activity: Any,
        @SerializedName("author")
        val author: String,
        @SerializedName("average_rating")
        val average_rating: String,
        @SerializedName("chapter_onsale_time")
        val chapter_onsale_time: String,
        @SerializedName("cover")
        val cover: String,
        @SerializedName("cover_label")
        val cover_label: String,
        @SerializedName("favorite_count")
        val favorite_count: Int,
        @SerializedName("highlight_tag")
        val highlight_tag: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("identities")
        val identities: Int,
        @SerializedName("is_bundle")
        val is_bundle: Boolean,
        @SerializedName("is_new_in_watchlist")
        val is_new_in_watchlist: Boolean,
        @SerializedName("kind")
        val kind: String,
        @SerializedName("latest_publish_time")
        val latest_publish_time: String,
        @SerializedName("rating_count")
        val rating_count: Int,
        @SerializedName("rec_vote_count")
        val rec_vote_count: Int,
        @SerializedName("root_kind")
        val root_kind: Int,
        @SerializedName("title")
        val title: String,
        @SerializedName("unit")
        val unit: String,
        @SerializedName("vip")
        val vip: Any
    )

    /**
     * String values expected in the widget's type field; the annotation is source-only and checks
     * nothing at runtime.
     */
    @StringDef(Type.SpecialTopic)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Type {
        companion object {
            const val AllFirst = "all_first"
            const val Group = "group"
            const val SpecialTopic = "special_topic"
        }
    }

    /**
     * Card payload; title is nullable, so the header may be absent.
     */
    data class RallyAwardItemListWidget(
        @SerializedName("awards")
        val awards: List<AwardItem>,
        @Type
        @SerializedName("type")
        val type: String,
        @SerializedName("title")
        val title: Title?,
    )

    data class Title(
        @SerializedName("icon")
        val icon: Icon?,
        @SerializedName("link")
        val link: Link?,
    ): BaseTrackableWidget() {
        /**
         * Sets kind to "widget-" plus widgetType and uri to the encoded link; if link or uri is
         * null, put with null removes the uri key.
         */
        override val trackingData: JSONObject get() {
            return super.trackingData.also {
                it.put("kind", "widget-${widgetType}")
                it.put("uri", link?.uri?.encodeUri())
            }
        }

        /**
         * Header icon; size is null when the JSON omits it.
         */
        data class Icon(
            @SerializedName("size")
            val size: Size?,
            @SerializedName("url")
            val url: String
        )

        data class Size(
            @SerializedName("height")
            val height: Int,
            @SerializedName("width")
            val width: Int
        )

        data class Link(
            @SerializedName("uri")
            val uri: String
        )
    }
}
