/*
 * Holds one work shown in a search results feature block and turns it into the app's general work
 * model. createBaseWorks passes the core fields to the BaseWorks constructor and copies the rest
 * onto the new object. onClick then opens that work's profile, using dcm as the source module tag.
 * dcm is empty unless a caller assigns it.
 */
package com.talderex.book.reader.entity.search

import android.view.View
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.BaseWorks
import java.util.Date

data class SearchSerpFeatureWorks(
    val author: String = "",
    val average_rating: Float,
    val chapter_onsale_time: Date?,
    val cover: String,
    val cover_label: String?,
    val id: Int,
    val identities: Int,
    val is_bundle: Boolean,
    val kind: String,
    val rating_count: Int,
    val root_kind: Int,
    val title: String = "",
    var dcm: String = ""
) {

    fun createBaseWorks() =
        BaseWorks(id, title, cover, identities, root_kind, is_bundle, author).apply {
            // The this@ qualifier is needed because BaseWorks has properties with the same names,
            // so an unqualified name would copy the target onto itself.
            this.cover_label = this@SearchSerpFeatureWorks.cover_label
            this.chapter_onsale_time = this@SearchSerpFeatureWorks.chapter_onsale_time
            averageRating = average_rating
            this.kind = this@SearchSerpFeatureWorks.kind
            ratingCount = rating_count
            this.rootKind = root_kind
        }

    fun onClick(view: View) {
        // PageOpenHelper.from(view) builds the open context from the clicked view, and fromModule
        // records dcm so the open can be traced to this block.
        ProfileActivity()
            .from(PageOpenHelper.from(view).fromModule(dcm))
            .open(createBaseWorks())
    }
}
