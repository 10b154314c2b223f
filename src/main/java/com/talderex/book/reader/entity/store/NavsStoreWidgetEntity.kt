/*
 * Store-widget version of the navigation grid. Its payload lists items with a new flag, icon, name
 * and uri, and new items get the same red 新 label as the grid card. Items use the grid card's
 * themed NavigationIcon, while this file's own NavigationIcon holds a single url.
 */
package com.talderex.book.reader.entity.store

import com.talderex.book.reader.R
import com.talderex.book.reader.libs.dipF
import com.talderex.book.reader.span.LabelSpan
import com.talderex.book.reader.util.RichText

class NavsStoreWidgetEntity(val payload: NavigationGridItemsData) : BaseStoreWidgetEntity() {
    class NavigationGridItemsData(
            val items: List<NavigationGridItem>
    )

    class NavigationGridItem(
            val isNew: Boolean,
            val icon: NavigationGridWidgetCardEntity.NavigationIcon,
            val name: String,
            val uri: String
    ){
        /**
         * For a property whose name starts with "is", the JVM getter would be isNewText(); this
         * annotation names it getIsNewText() instead.
         */
        @get:JvmName("getIsNewText")
        val isNewText: CharSequence
            get() = if (isNew) {
                // The text is a zero-width space, then 新 on a red label rounded by 3dp. Items that
                // are not new get an empty string.
                RichText()
                        .append('\u200B')
                        .appendWithSpans(
                                "新", LabelSpan()
                                .backgroundColor(R.color.red_n)
                                .roundLabel((dipF(3f).toInt()))
                                .setPaddingRatio(0.15f)
                        )

            } else ""
    }

    class NavigationIcon(
            val url: String,
            val size: NavigationIconSize?
    )

    class NavigationIconSize(
            val width: Int,
            val height: Int
    )
}
