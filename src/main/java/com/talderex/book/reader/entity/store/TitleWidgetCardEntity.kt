/*
 * Describes a section heading card. TitleData carries the text, a type tag drawn from TitleType,
 * an optional intro, link, colors, icon and icon size, plus mutable spacing overrides kept outside
 * its constructor. The companion computes shared spacing values from dimension resources the first
 * time it is accessed. trackingData adds the link's encoded uri and the de-blanked title text to
 * the base card's tracking JSON.
 */
package com.talderex.book.reader.entity.store

import com.talderex.book.reader.R
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.encodeUri
import com.talderex.book.reader.extension.removeBlank
import com.talderex.book.reader.util.Res
import org.json.JSONObject

class TitleWidgetCardEntity(
    val data: TitleData
) : BaseIndexWidgetCardEntity() {

    /**
     * String tags matched against TitleData.type. They are plain vals rather than const, so Java
     * code reads them through getters.
     */
    object TitleType {
        val BULLETIN = "bulletin"
        val CHART = "chart"
        val REC = "rec"
        val EVENT = "event"
        val BOOKLIST = "booklist"
        val DEFAULT = "default"
        val TOPIC = "topic"
        val CLASSIC = "classic"

        val STRONGLY_REC = "strongly-rec"
        val EBOOK_STRONGLY_REC = "ebook-strongly-rec"
        val EDITOR_REC = "editor-rec"

        // 限免专区
        val LIMITED_DISCOUNT = "limited-discount"

        // 每日一本
        val FREE_READING_TODAY = "free-reading-today"

        // 明日预告
        val FREE_READING_TOMORROW = "free-reading-tomorrow"

        // 活动合辑列表
        val RALLY_WORKS_LIST = "rally-works-list"
    }

    class TitleData(
        var text: String?,
        val type: String,
        val intro: String? = "",
        val link: TitleLink? = null,
        val bg_color: String?,
        val icon: String?,
        val text_color: String? = null,
        val icon_size: IconSize? = null
    ) {
        data class IconSize(val width: Int, val height: Int)

        // 特殊标题使用的额外间距
        var specialHorizontalPadding: Int? = null
        /**
         * Unlike the nullable horizontal padding, this starts at 0, so it can be added without a
         * null check.
         */
        var specialBottomPadding: Int = 0
    }

    data class TitleLink(
        val color: String?,
        var text: String? = "",
        var uri: String? = ""
    )

    companion object {
        val VERTICAL_SPACING = Res.getDimensionPixelSize(R.dimen.original_list_title_vertical_padding)

        /**
         * The title's vertical padding minus the general item spacing. It is negative whenever the
         * item spacing resource is larger than the padding.
         */
        val SMALL_BOTTOM_SPACING = VERTICAL_SPACING.let {
            it - Res.getDimensionPixelSize(R.dimen.original_list_general_item_spacing)
        }

        val X_SMALL_BOTTOM_SPACING = 10.dp
    }

    /**
     * With org.json, a null value passed to put removes the key, so a missing link uri or title
     * text leaves that field out.
     */
    override val trackingData: JSONObject get() = super.trackingData
        .put("uri", data.link?.uri?.encodeUri())
        .put("title_name", data.text?.removeBlank())
}
