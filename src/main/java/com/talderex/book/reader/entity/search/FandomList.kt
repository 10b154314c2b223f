/*
 * Holds the data for a search-result block of fandoms, each reduced to the nested summary type. A
 * click on the block opens uri through PageOpenHelper with the inherited dcm.
 */
package com.talderex.book.reader.entity.search

import android.view.View
import com.talderex.book.reader.app.PageOpenHelper

data class FandomList (
        val title: String?,
        override val id: Int,
        val name: String = "",
        val uri: String = "",
        val fandom_list: List<Fandom>?,
        val is_event_style: Boolean,
) : SearchSerpFeatures.SearchSerpFeaturesData() {

    /**
     * Within this class, fandom_list holds this nested type, not the package-level Fandom.
     */
    data class Fandom(
            val id: Int,
            val title: String,
            val uri: String,
            val works_count: Int
    )

    // Falls back to a default label when the title is missing
    val titleString: CharSequence get(){
        /**
         * A null title falls back to the fixed label, but an empty string is kept as it is.
         */
        return title?:"同人原作词条"
    }

    override fun onClick(view: View) {
        PageOpenHelper.from(view).fromModule(dcm).open(uri)
    }
}
