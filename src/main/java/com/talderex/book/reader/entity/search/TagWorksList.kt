/*
 * Search result feature carrying a tag and its works list. The title gets a different prefix
 * depending on isFanfiction, and a click opens the tag's uri through PageOpenHelper.
 */
package com.talderex.book.reader.entity.search

import android.view.View
import com.talderex.book.reader.app.PageOpenHelper
import com.google.gson.annotations.SerializedName

data class TagWorksList(
        @SerializedName("id") override val id: Int,
        @SerializedName("name") val name: String = "",
        @SerializedName("uri") val uri: String = "",
        @SerializedName("works_list") val works_list: List<SearchSerpFeatureWorks>?
) : SearchSerpFeatures.SearchSerpFeaturesData() {

    /**
     * Has no SerializedName and defaults to false, so getTitleString uses the plain tag prefix
     * unless a caller sets it.
     */
    var isFanfiction: Boolean = false


    fun getTitleString(): CharSequence = if (!isFanfiction) "标签：$name" else "同人标签：$name"

    override fun onClick(view: View) {
        PageOpenHelper.from(view).fromModule(dcm).open(uri)
    }
}
