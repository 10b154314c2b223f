/*
 * Display data for one achievement, where the achieve time, detail name, recommendation texts and
 * url may be null; as a plain class it compares by reference.
 */
package com.talderex.book.reader.entity

class AchieveDetailItem(
        val icon: String,
        val name: String,
        val event_name: String,
        val achieve_time: String?,
        val last_seen_time: String,
        val detail_name: String?,
        val recommend_prefix: String?,
        val recommend_text: String?,
        val url: String?
)
