/*
 * Author-only view of a biggie chart: extractFrom copies avatar, name, intro and chartIntro out of
 * a BiggieChartEntity and leaves the ranking behind.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

/** 大神作者 */
data class BiggieAuthorEntity(
        val avatar: String,
        val name: String,
        val intro: String,
        val chartIntro: String
) : Identifiable {

    /**
     * Returns a constant, so every instance reports the same id.
     */
    override val id: Any get() = 0

    companion object {
        @JvmStatic
        fun extractFrom(data: BiggieChartEntity): BiggieAuthorEntity {
            return BiggieAuthorEntity(data.avatar, data.name, data.intro, data.chartIntro)
        }
    }
}
