/*
 * Holds the data for a search-result block of a fandom's works, with a nullable list of
 * SearchSerpFeatureWorks. It builds the same title-plus-icon text as Fandom, and on click opens
 * uri through PageOpenHelper with the inherited dcm.
 */
package com.talderex.book.reader.entity.search

import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText

data class FandomWorksList (
        val title: String,
        override val id: Int,
        val name: String = "",
        val uri: String = "",
        val works_list: List<SearchSerpFeatureWorks>?,
) : SearchSerpFeatures.SearchSerpFeaturesData() {

    fun getTitleString(view: View): CharSequence {
        return RichText()
                .append(title)
                .appendIcon(IconFontSpan(R.drawable.label_fanfiction).apply {
                    useOriginalColor()
                    // The icon is fixed at 28×15 dp, whatever the text size.
                    setCustomSize(28.dpF, 15.dpF)
                    setDrawOnCenter(true)
                    paddingLeft(5.dp)
                })
    }

    override fun onClick(view: View) {
        PageOpenHelper.from(view).fromModule(dcm).open(uri)
    }
}
