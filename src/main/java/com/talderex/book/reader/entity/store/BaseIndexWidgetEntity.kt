/*
 * Models one widget of a store index page as an Identifiable with a name, a type string and its
 * list of cards. The companion keeps a fixed list of widget names and answers whether a given name
 * appears in it.
 */
package com.talderex.book.reader.entity.store

import com.talderex.book.reader.manager.cache.Identifiable

class BaseIndexWidgetEntity(
    override val id: String,
    val name: String,
    val type: String,
    val cards: List<BaseIndexWidgetCardEntity>
) : Identifiable {

    companion object WidgetName {
        /**
         * Each entry is a whole name, so "chart-list" and "chart-list-v2" are separate entries.
         * Adding a name here is what makes widgetNameRegistered accept it.
         */
        private val widgetNameList = listOf(
            "banner",
            "writing",
            "chart-list",
            "info-grid",
            "nav-grid",
            "original-list",
            "original-list-v2",
            "recently-updated-list",
            "author-list",
            "biggie-chart-list",
            "biggie-rec-list",
            "xiaoya-list",
            "activity-link",
            "strongly-rec",
            "rally-works-list",
            "rally-award-list",
            "membership-bar",
            "limited-vip",
            "ebook-strongly-rec",
            "today-special",
            "rally-chart-list",
            "featured-long-review",
            "daily-free-reading",
            "vip-free-reading",
            "hot-fandom-showcase",
            "hot-tag-keywords",
            "editor-strongly-rec",
            "newbie-task",
            "tailored-rec",
            "nav-kind-grid",
            "rally-chart-list-v2",
            "rally-chart-list-v3",
            "rally-award-list-v2",
            "chart-list-v2",
            "summit-streak-chart-list",
            "audio-tailored-rec",
            "audio-strongly-rec"
        )

        /**
         * Scans the list for an exact, case-sensitive match. For example, "banner" returns true,
         * while "Banner" or "banner " returns false.
         */
        fun widgetNameRegistered(name: String): Boolean {
            return widgetNameList.contains(name)
        }
    }
}
