/*
 * Models a tailored recommendation widget card shaped like the strongly recommended one: data
 * wraps an items list of RecData, each a recommended work with optional rec_reason, rec_tags and
 * rank info. Items take their tags as StronglyRecWidgetCardEntity.RecTag, so the RecTag declared
 * here is not the type that rec_tags holds. The widget_name, widget_type, widget_id and pos fields
 * start null and are skipped on output. trackingData reads those fields, and baseWorks turns an
 * item into a BaseWorks.
 */
package com.talderex.book.reader.entity.store

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.IdentifiableWorks
import com.talderex.book.reader.entity.profile.WorksRankInfo
import com.talderex.book.reader.extension.removeBlank
import com.talderex.book.reader.tracking.Trackable
import com.talderex.book.reader.util.ThemedUtils
import org.json.JSONObject

@Keep
open class TailoredRecWidgetCardEntity constructor(
    @JSONField(name = "data") val data: RecItemsData,
) : BaseIndexWidgetCardEntity() {

    @Keep
    inner class RecItemsData(
        @JSONField(name = "items") val items: List<RecData>,
    )

    /**
     * rec_reason is the only constructor parameter with a default, so Kotlin callers may leave it
     * out and it stays null.
     */
    @Keep
    inner class RecData constructor(
        @JSONField(name = "author") val author: String,
        @JSONField(name = "cover") val cover: String,
        @JSONField(name = "id") val id: String,
        @JSONField(name = "rec_text") val rec_text: String?,
        @JSONField(name = "title") val title: String,
        @JSONField(name = "vip") val vip: BaseWorks.Vip?,
        @JSONField(name = "cover_label") val cover_label: String?,
        @JSONField(name = "identities") val identities: Int,
        @JSONField(name = "root_kind") val root_kind: Int,
        @JSONField(name = "is_bundle") val is_bundle: Boolean,
        @JSONField(name = "rec_reason") val rec_reason: String? = null,
        @JSONField(name = "rec_tags") val rec_tags: List<StronglyRecWidgetCardEntity.RecTag>?,
        @JSONField(name = "chart_rank_info") val chart_rank_info: WorksRankInfo.RankInfo?,
    ) : Trackable, IdentifiableWorks {

        @JSONField(serialize = false)
        var widget_name: String? = null

        @JSONField(serialize = false)
        var widget_type: String? = null

        @JSONField(serialize = false)
        var widget_id: String? = null

        @JSONField(serialize = false)
        var pos: Int? = null

        /**
         * Same payload rules as the strongly recommended item: put drops keys whose value is null,
         * kind reads "widget-null" while widget_type is unset, and pos appears only once assigned.
         */
        override val trackingData: JSONObject get() {
            return JSONObject().apply {
                put("works_id", id)
                put("kind", "widget-" + widget_type)
                put("widget_name", widget_name)
                put("widget_type", widget_type)
                put("widget_id", widget_id)
                pos?.let { put("pos", it) }
            }
        }

        val abstract: String?
            get() = rec_text.removeBlank()

        /**
         * id must parse as an Int, or toInt throws NumberFormatException before any BaseWorks is
         * built.
         */
        override val baseWorks: BaseWorks get() {
            return BaseWorks(
                id.toInt(),
                title,
                cover,
                identities,
                root_kind,
                is_bundle,
                author,
            )
        }
    }

    @Keep
    inner class RecTag constructor(
        @JSONField(name = "color") val color: String,
        @JSONField(name = "text") val text: String,
        @JSONField(name = "text_color") val text_color: String?,
        @JSONField(name = "color_dark") val color_dark: String?,
    ) {
        /**
         * Unlike the RecTag in StronglyRecWidgetCardEntity, the chosen string is returned as
         * stored with no Res.rgbaToArgbColor step. Dark mode with a non-empty color_dark returns
         * color_dark; otherwise color is returned.
         */
        val bgColor: String?
            get() {
                return if (ThemedUtils.isUsingDarkMode() && !color_dark.isNullOrEmpty()) {
                    color_dark
                } else {
                    color
                }
            }
    }

    /**
     * Same url and optional size pair as the strongly recommended card's Icon.
     */
    @Keep
    data class Icon(
        @JSONField(name = "url") val url: String,
        @JSONField(name = "size") val size: Size?
    ) {
        @Keep
        data class Size(
            @JSONField(name = "width") val width: Int,
            @JSONField(name = "height") val height: Int,
        )
    }
}
