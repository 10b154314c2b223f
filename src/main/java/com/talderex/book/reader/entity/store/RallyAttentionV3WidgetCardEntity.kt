/*
 * Models a store widget card from parsed data: a list of works items, an optional title with an
 * icon and a link, and an optional group with selected and unselected tab styles. Works items and
 * the title extend BaseTrackableWidget and add their own fields to the inherited tracking JSON
 * each time trackingData is read. A works item can be converted into
 * StronglyRecWidgetCardEntity.StronglyRecData. Description and tag colors are worked out on each
 * read, so tag colors follow the current dark mode setting.
 */
package com.talderex.book.reader.entity.store

import android.view.View
import com.talderex.book.reader.extension.encodeUri
import com.talderex.book.reader.tracking.BaseTrackableWidget
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ThemedUtils
import org.json.JSONObject

class RallyAttentionV3WidgetCardEntity (

    val data : RallyAttentionV2Data

) : BaseIndexWidgetCardEntity() {

    class RallyAttentionV2Data(
        val works_list: List<RallyAttentionV3WidgetCardEntity.WorksListItem>?,
        val title: RallyAttentionV3WidgetCardEntity.Title?,
        val group: Group?
    )

    data class WorksListItem(
        val is_new: Boolean,
        val works: RallyWorks?,
        val desc: String?,
        val color: String?,
        val rec_tags: List<Tags>?,
        val rank:Int? = null
    ) : BaseTrackableWidget() {

        /**
         * These are declared in the body rather than the constructor, so equals, hashCode and copy
         * ignore them, and pos stays 0 unless it is set before trackingData is read.
         */
        var pos: Int = 0
        var extraTrackingData: Map<String, Any?>? = null

        /**
         * Entries from extraTrackingData are written last, so a key such as pos in that map
         * replaces the value put above, and putOpt skips null values.
         */
        override val trackingData: JSONObject get() = super.trackingData.apply {
            put("pos", pos)
            put("works_id", works?.id)
            put("kind", "widget-$widgetType")
            extraTrackingData?.let { map ->
                for ((k, v) in map) {
                    putOpt(k, v)
                }
            }
        }

        /**
         * Turns is_new into a view visibility, so the tag is hidden rather than invisible when the
         * item is not new.
         */
        fun tagVisibility(): Int = if (is_new) View.VISIBLE else View.GONE

        val descColor: Int
            get() = Res.parseColor(color)

        /**
         * Returns null when works is null. Otherwise a missing author or cover becomes an empty
         * string, identities and root_kind become 0, and is_bundle becomes false.
         */
        fun toRecData(): StronglyRecWidgetCardEntity.StronglyRecData? {
            return works?.let {
                StronglyRecWidgetCardEntity.StronglyRecData(
                    works?.author ?: "",
                    works?.cover ?: "",
                    it.id,
                    null,
                    works?.author_highlight,
                    it.title,
                    null,
                    "",
                    works?.identities ?: 0,
                    works?.root_kind ?: 0,
                    works?.is_bundle ?: false,
                    null,
                    null,
                    works.highlight_tag,
                    works.author_highlight,
                )
            }
        }
        data class Tags(
            val bg_light: String,
            val text: String,
            val fg_dark: String,
            val fg_light: String,
            val bg_dark: String
        ) {
            /**
             * Chooses the dark or light value through ThemedUtils on every read, then converts it
             * with Res.rgbaToArgbColor.
             */
            val bgColor: String
                get() = Res.rgbaToArgbColor(if (ThemedUtils.isUsingDarkMode()) bg_dark else bg_light)

            val fgColor: String
                get() = Res.rgbaToArgbColor(if (ThemedUtils.isUsingDarkMode()) fg_dark else fg_light)
        }
    }

    data class RallyWorks(
        val id: String,
        val identities: Int,
        val is_bundle: Boolean,
        val title: String,
        val cover: String?,
        val author: String?,
        val author_highlight: String?,
        val highlight_tag: String?,
        val root_kind: Int
    )

    data class Title(
        val icon: Icon?,
        val link: Link?
    ) : BaseTrackableWidget() {

        data class Icon(
            val size: Size?,
            val url: String
        )

        data class Link(
            val uri: String
        )

        data class Size(
            val height: Int,
            val width: Int
        )

        /**
         * When link or uri is null, put receives null, which removes any uri key from the JSON.
         */
        override val trackingData get() = super.trackingData.apply {
            put("uri", link?.uri?.encodeUri())
        }
    }

    data class Group(
        val name: String,
        val tab: Tab,
        val uri: String
    ) {
        /**
         * Defaults to a no-op; because it sits in the body, equals and copy ignore it.
         */
        var onClick : (Group?) -> Unit = {}
    }

    data class Tab(
        val selected: TabState,
        val unselected: TabState
    )

    data class TabState(
        val bgColor: String,
        val textColor: String,
        val text: String
    )
}
