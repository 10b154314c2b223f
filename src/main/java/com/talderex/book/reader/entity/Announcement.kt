/*
 * Carries one announcement's title, description, image, link and creation date.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

import java.util.Date

data class Announcement(
    val create_time: Date,
    val description: String,
    val image_url: String,
    val link: String,
    val title: String
) : Identifiable {
    /**
     * Every instance reports id 0, so id never tells announcements apart.
     */
    override val id: Any
        get() = 0
}
