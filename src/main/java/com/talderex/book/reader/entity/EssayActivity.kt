/*
 * Holds an activity's title, text, uri and optional image.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class EssayActivity(
    val title: String,
    val text: String,
    val uri: String,
    val image: WorksActivityImage? = null,
) : Identifiable {
    /**
     * Every instance reports id 0, so the id never distinguishes activities.
     */
    override val id: Any get() = 0

    data class WorksActivityImage(
        val scale: Int,
        val url: String,
    )
}
