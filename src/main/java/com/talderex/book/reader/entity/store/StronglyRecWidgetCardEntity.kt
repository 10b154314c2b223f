/*
 * Models a strongly recommended widget card parsed by fastjson. The card's data wraps an items
 * list, and each StronglyRecData is one recommended work with display fields plus optional tags,
 * bottom icon and rank info. Each item also has four tracking fields that start null, are left out
 * when serializing, and are read by trackingData whenever it is built. baseWorks turns an item
 * into a BaseWorks. RecTag works out its light or dark colors from the current theme on every
 * read.
 */
package com.talderex.book.reader.entity.store

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.IdentifiableWorks
import com.talderex.book.reader.entity.profile.WorksRankInfo
import com.talderex.book.reader.extension.removeBlank
import com.talderex.book.reader.tracking.Trackable
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ThemedUtils
import org.json.JSONObject

@Keep
open class StronglyRecWidgetCardEntity(
    @JSONField(name = "data") val data: StronglyRecItemsData,
) : BaseIndexWidgetCardEntity() {

    @Keep
    inner class StronglyRecItemsData(
        @JSONField(name = "items") val items: List<StronglyRecData>,
    )

    @Keep
    class StronglyRecData constructor(
        @JSONField(name = "author") val author: String,
        @JSONField(name = "cover") val cover: String,
        @JSONField(name = "id") val id: String,
        @JSONField(name = "rec_tags") val rec_tags: List<RecTag>?,
        @JSONField(name = "rec_text") val rec_text: String?,
        @JSONField(name = "title") val title: String,
        @JSONField(name = "vip") val vip: BaseWorks.Vip?,
        @JSONField(name = "cover_label") val cover_label: String?,
        @JSONField(name = "identities") val identities: Int,
        @JSONField(name = "root_kind") val root_kind: Int,
        @JSONField(name = "is_bundle") val is_bundle: Boolean,
        @JSONField(name = "bottom_icon") val bottom_icon: Icon?,
        @JSONField(name = "chart_rank_info") val chart_rank_info: WorksRankInfo.RankInfo?,
        @JSONField(name = "highlight_tag") val highlight_tag: String?,
        @JSONField(name = "author_highlight") val author_highlight: String?,
    ) : Trackable, IdentifiableWorks {

        /**
         * Like widget_type, widget_id and pos below, this is a plain mutable field that fastjson
         * skips on output, so it holds only what was assigned in memory.
         */
        @JSONField(serialize = false)
        var widget_name: String? = null

        @JSONField(serialize = false)
        var widget_type: String? = null

        @JSONField(serialize = false)
        var widget_id: String? = null

        @JSONField(serialize = false)
        var pos: Int? = null

        /**
         * Built fresh on every read, so later changes to the four mutable fields show up.
         * org.json's put with a null value removes the key, so a null widget_name, widget_type or
         * widget_id leaves that key out. The kind string still concatenates null: widget_type
         * "rank" gives "widget-rank", and an unset type gives "widget-null".
         */
        override val trackingData: JSONObject get() {
            return JSONObject().apply {
                put("works_id", id)
                put("kind", "widget-" + widget_type)
                put("widget_name", widget_name)
                put("widget_type", widget_type)
                put("widget_id", widget_id)
                // pos is added only when assigned, so a position of 0 is still sent while an unset
                // one is absent.
                pos?.let { put("pos", it) }
            }
        }

        /**
         * Derived from the nullable rec_text through the removeBlank extension on every read, so
         * nothing is cached.
         */
        val abstract: String?
            get() = rec_text.removeBlank()

        /**
         * Creates a new BaseWorks on each read. id is a String here, and toInt throws
         * NumberFormatException unless it is a decimal integer within Int range: "12345" works,
         * but "abc" or "9999999999" throws.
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
        @JSONField(name = "text_color_dark") val text_color_dark: String?,
        @JSONField(name = "color_dark") val color_dark: String?,
    ) {
        val bgColor: String
            get() {
                // The dark value is used only when dark mode is on and color_dark is non-empty. A
                // null or empty color_dark falls back to color. Either choice goes through
                // Res.rgbaToArgbColor, and because this is re-evaluated per read, it follows theme
                // switches without reparsing.
                return if (ThemedUtils.isUsingDarkMode() && !color_dark.isNullOrEmpty()) {
                    Res.rgbaToArgbColor(color_dark)
                } else {
                    Res.rgbaToArgbColor(color)
                }
            }
        val textColor: String
            get() {
                // Same rule as bgColor for text: in light mode, or when text_color_dark is null or
                // empty, text_color is passed on even though it may itself be null.
                return if (ThemedUtils.isUsingDarkMode() && !text_color_dark.isNullOrEmpty()) {
                    Res.rgbaToArgbColor(text_color_dark)
                } else {
                    Res.rgbaToArgbColor(text_color)
                }
            }
    }

    /**
     * Shape of the optional bottom_icon; size is nullable, so the dimensions may be missing while
     * url is always present.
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
