/*
 * Holds one column chapter's data as read-only values and exposes its id through the override of
 * Identifiable, so code written against that interface can handle it by id alone. The chapter's
 * table of contents is a list of Toc entries, release details sit in a ReleaseInfo, and fields
 * typed Any accept values of any shape.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.location.Toc
import com.talderex.book.reader.manager.cache.Identifiable

/**
 * Being a data class, equality, hashCode and copy cover every constructor property, so two
 * instances with the same id but any differing field are unequal.
 */
data class ColumnChapter(
    val abstract: String,
    val agent_id: String,
    val agent_user_id: String,
    val annotation_count: Int,
    val author: String,
    val average_rating: String,
    val book_average_rating: Any,
    val book_rating_count: Int,
    val bookmark_count: Int,
    val bundle_items_count: Int,
    val can_donate: Boolean,
    val category_text: String,
    val column_id: Any,
    val column_works_id: String,
    val comment_count: Int,
    val cover_url: String,
    val editor_highlight: Any,
    val favorite_count: Int,
    val gift: Any,
    val gift_events: List<Any>,
    val has_favorited: Boolean,
    val has_owned: Boolean,
    val has_set_price: Boolean,
    val has_subscribed: Boolean,
    override val id: String,
    val identities: Int,
    val is_bundle: Boolean,
    val is_in_bundle: Boolean,
    val is_in_wishlist: Boolean,
    val is_legacy_column: Boolean,
    val is_on_pre: Boolean,
    val is_salable: Boolean,
    val kind: Int,
    val last_purchase_time: Any,
    val latest_edit_time: Any,
    val price: Int,
    val promotion: Any,
    val publish_time: String,
    val publisher: String,
    val rating_count: Int,
    val read_count: Int,
    val rebate_event: Any,
    val release_info: ReleaseInfo,
    val review: Any,
    val root_kind: Int,
    val root_kind_name: String,
    val schedule: Any,
    val sibling_toc: List<Any>,
    val subscription_count: Int,
    val subtitle: String,
    val thumbnail: Any,
    val title: String,
    val toc: List<Toc>,
    val translator: String,
    val underline_count: Int,
    val unit: String
) : Identifiable
