/*
 * Holds the nullable parts of a summit streak: action, season, summit, title, honor and background
 * color.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class SummitStreak(
        val action: Action?,
        val season: String?,
        val summit: Summit?,
        val title: Title?,
        val honor: Honor?,
        val bgColor: String?) : Identifiable {
    /**
     * Every instance reports id 0, whatever its fields.
     */
    override val id: Any
        get() = 0
}
