package com.talderex.book.reader.entity.search

import android.view.View
import com.google.gson.annotations.SerializedName

data class Contributor(
        @SerializedName("id")
        val id_2: String?,
        val intro: String?,
        val avatar: String?,
        val name: String?,
        val url: String,
        var key: String = ""
) : SearchSerpFeatures.SearchSerpFeaturesData() {
    /**
     * Falls back to the object itself when there is no id, so equality then follows the data-class
     * fields, including key.
     */
    override val id: Any
        get() = id_2 ?: this

    override fun onClick(view: View) {}

    override fun toString(): String =
            "Contributor(id=$id_2, intro=$intro, avatar=$avatar, name=$name, url=$url, key=$key)"
}
