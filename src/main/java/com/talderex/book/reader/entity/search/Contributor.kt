/*
 * Holds a contributor search result parsed from JSON. Its id falls back to the instance itself
 * when rawId is null, a click does nothing, and toString prints every field.
 */
package com.talderex.book.reader.entity.search

import android.view.View
import com.google.gson.annotations.SerializedName

data class Contributor(
        @SerializedName("id")
        val rawId: String?,
        val intro: String?,
        val avatar: String?,
        val name: String?,
        val url: String,
        var key: String = ""
) : SearchSerpFeatures.SearchSerpFeaturesData() {
    override val id: Any
        get() = rawId ?: this

    override fun onClick(view: View) {}

    override fun toString(): String =
            "Contributor(id=$rawId, intro=$intro, avatar=$avatar, name=$name, url=$url, key=$key)"
}
