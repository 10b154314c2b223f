/*
 * Navigation grid card holding a list of items, plus a hasBottomCorner flag that starts true. Each
 * item has a name, uri, icon and isNew flag, and adds the encoded uri and the name to its tracking
 * data. New items get a small red 新 label. Each icon picks the dark or light URL from its colour
 * scheme according to the current theme mode.
 */
package com.talderex.book.reader.entity.store

import com.talderex.book.reader.R
import com.talderex.book.reader.extension.encodeUri
import com.talderex.book.reader.libs.dipF
import com.talderex.book.reader.span.LabelSpan
import com.talderex.book.reader.tracking.BaseTrackableWidget
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ThemedUtils
import org.json.JSONObject

class NavigationGridWidgetCardEntity(val data: NavigationGridItemsData) : BaseIndexWidgetCardEntity() {
    class NavigationGridItemsData(
            val items: List<NavigationGridItem>
    )

    class NavigationGridItem(
            val isNew: Boolean,
            val icon: NavigationIcon,
            val name: String,
            val uri: String
    ): BaseTrackableWidget() {
        val isNewText: CharSequence
            get() = if (isNew) {
                RichText()
                        .append('\u200B')
                        .appendWithSpans(
                                "新", LabelSpan()
                                .backgroundColor(R.color.red_n)
                                .roundLabel((dipF(3f).toInt()))
                                .setPaddingRatio(0.15f)
                        )

            } else ""

        override val trackingData: JSONObject get() {
            return super.trackingData
                    .put("uri", uri.encodeUri())
                    .put("title", name)
        }
    }

    data class colorScheme(
            val dark: String,
            val light: String
    )

    class NavigationIcon(
            val color_scheme: colorScheme?,
            val size: NavigationIconSize?
    ){
        val themedUrl: String
            get() {
                // The theme is checked on each read, so the URL follows the current mode. A
                // missing scheme, or a missing colour for the current mode, yields an empty string
                // instead of null.
                val url = if (ThemedUtils.isUsingDarkMode) {
                    color_scheme?.dark ?: return ""
                } else {
                    color_scheme?.light ?: return ""
                }

                return url
            }
    }


    class NavigationIconSize(
            val width: Int,
            val height: Int
    )

    /**
     * Starts as true for every card and can be changed after the card is built.
     */
    var hasBottomCorner = true
}
