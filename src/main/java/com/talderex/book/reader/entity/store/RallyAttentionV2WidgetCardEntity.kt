/*
 * Holds the parsed data for a store index card that shows a titled list of works, a title with an
 * icon and link, and a group link. The title and list items extend the base trackable widget and
 * add their own fields to the inherited tracking payload. A list item can be converted into the
 * strongly-recommended card's data shape. Callers set the list item's position and extra tracking
 * entries after parsing and before tracking data is read.
 */
package com.talderex.book.reader.entity.store

import android.view.View
import com.talderex.book.reader.extension.encodeUri
import com.talderex.book.reader.tracking.BaseTrackableWidget
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ThemedUtils
import org.json.JSONObject

class RallyAttentionV2WidgetCardEntity (
    val data: RallyAttentionV2Data
) : BaseIndexWidgetCardEntity () {

    class RallyAttentionV2Data (
        val works_list: List<WorksListItem>?,
        val title: Title?,
        val group: Group?,
    )

    data class Title (
        val icon: Icon?,
        val link: Link?,
    ) : BaseTrackableWidget () {

        data class Link (
            val uri: String,
        )

        data class Icon (
            val size: Size?,
            val url: String,
        )

        data class Size (
            val height: Int,
            val width: Int,
        )

        /**
         * Adds the link uri, passed through encodeUri, to the inherited tracking payload.
         */
        override val trackingData get() = super.trackingData
            .put ("uri", link?.uri?.encodeUri ())
    }

    data class Group (
        val name: String,
        val uri: String,
    ) {
        /**
         * This is declared in the class body rather than the constructor, so it is left out of
         * equals, hashCode and copy, and it defaults to a no-op.
         */
        var onClick: (Group) -> Unit = {}
    }

    data class WorksListItem (
        val is_new: Boolean,

        val works: RallyWorks?,

        val desc: String?,

        val color: String?,

        val rec_tags: List<Tags>?,

        val rank: Int? = null,
    ) : BaseTrackableWidget () {

        /**
         * Stays 0 until the caller sets it, and is reported as "pos" in the tracking data.
         */
        var pos = 0

        data class Tags (
            val bg_light: String,

            val text: String,

            val fg_dark: String,

            val fg_light: String,

            val bg_dark: String,
        ) {
            /**
             * The theme is checked on every read, so the color follows the current dark-mode
             * setting rather than the one at parse time.
             */
            val bgColor get() = when {
                ThemedUtils.isUsingDarkMode () -> bg_dark
                else -> bg_light
            }

            val fgColor get() = when {
                ThemedUtils.isUsingDarkMode () -> fg_dark
                else -> fg_light
            }
        }

        fun tagVisibility () = when {
            is_new -> View.VISIBLE
            else -> View.GONE
        }

        fun getDescColor () = Res.parseColor (color)

        /**
         * Returns null when works is missing. Otherwise it fills in an empty string for a missing
         * author or cover, uses author_highlight for both rec_text and author_highlight, and
         * leaves the tag, vip and rank fields unset.
         */
        fun toRecData ()= works?.run {
            StronglyRecWidgetCardEntity.StronglyRecData (
                author = author ?: "",
                cover = cover ?: "",
                id = id,
                rec_tags = null,
                rec_text = author_highlight,
                title = title,
                vip = null,
                cover_label = "",
                identities = identities,
                root_kind = root_kind,
                is_bundle = is_bundle,
                bottom_icon = null,
                chart_rank_info = null,
                highlight_tag = highlight_tag,
                author_highlight = author_highlight
            )
        }

        override val trackingData get() = super.trackingData
            .put ("pos", pos)
            .put ("works_id", works?.id)
            .put ("kind", "widget-" + widgetType)
            .also { trackingData ->
                extraTrackingData?.run {
                    // Extra entries are written last, so a key such as "pos" here overwrites the
                    // value set above.
                    for (item in toList()) {
                        with (item) {
                            trackingData.putOpt (first, second)
                        }
                    }
                }
            }

        var extraTrackingData: Map<String, Any>? = null
    }

    data class RallyWorks (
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
}
