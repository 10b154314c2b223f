/*
 * Describes one index tab and classifies URL tabs by matching their url against a UriMatcher of
 * recommendation paths (code 902) and chart paths (code 904). initUrlMatcher must run before the
 * two tab checks, which return false while the matcher is unset.
 */
package com.talderex.book.reader.entity.store

import android.content.UriMatcher
import android.net.Uri
import com.talderex.book.reader.extension.addWebUri
import com.talderex.book.reader.manager.cache.Identifiable

data class OriginalIndexTabEntity(
    var text: String,
    val name: String,
    val channel: String,
    val icon: String?,
    val url: String?
) : Identifiable {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode and copy(); a copied
     * tab needs initUrlMatcher again.
     */
    private var sUriMatcher: UriMatcher? = null

    fun initUrlMatcher() {
        if (url.isNullOrEmpty()) return
        val uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            addWebUri("works_recommend", 902)
            addWebUri("works_recommend/#", 902)
            addWebUri("ebook/#/works_recommends", 902)
            addWebUri("people/#/works_recommends", 902)

            addWebUri("charts/*", 904)
        }
        sUriMatcher = uriMatcher
    }

    fun isUrlTab(): Boolean {
        return !url.isNullOrEmpty()
    }

    override val id: Any get() = 0

    /**
     * runCatching turns any exception from parsing or matching into false.
     */
    fun isWorksRecommendTab() = runCatching {
        isUrlTab() && sUriMatcher?.match(Uri.parse(url)) == 902
    }.getOrElse { false }

    fun isRankingTab() = runCatching {
        isUrlTab() && sUriMatcher?.match(Uri.parse(url)) == 904
    }.getOrElse { false }


}
