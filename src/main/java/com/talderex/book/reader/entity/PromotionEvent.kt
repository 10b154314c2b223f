/*
 * Promotion event with title, begin and end time strings and items, cached under id 0; fields
 * default to null or an empty string.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

class PromotionEvent : Identifiable {

    override val id = 0

    val items: List<WorksItem>? = null
    val end_time = String.EMPTY
    val begin_time = String.EMPTY
    val title = String.EMPTY
}

private val String.Companion.EMPTY: String get() = ""
