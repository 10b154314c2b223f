/*
 * Holds the data for one fandom card in search results: its title, link, counts and cover. It
 * builds a title with an icon span after it, formats the two counts as display strings, and on
 * click opens uri through PageOpenHelper, tagged with the inherited dcm.
 */
package com.talderex.book.reader.entity.search

import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText

data class Fandom (
        override val id: Int,
        val title: String = "",
        val uri: String = "",
        val original_title: String?,
        val works_count: Int,
        val comment_count: Int,
        val cover_url: String,
) : SearchSerpFeatures.SearchSerpFeaturesData() {

    /**
     * Appends the title, then an icon span kept in its own colours, sized 28×15 dp, centred, with
     * 5 dp of left padding.
     */
    fun getTitleString(view: View): CharSequence {
        return RichText()
                .append(title)
                .appendIcon(IconFontSpan(R.drawable.label_fanfiction).apply {
                    useOriginalColor()
                    setCustomSize(28.dpF, 15.dpF)
                    setDrawOnCenter(true)
                    paddingLeft(5.dp)
                })
    }

    val worksCountString: String
        get() {
            // For example, works_count 12 gives "12 部作品".
            return "${works_count} 部作品"
        }

    val commentCountString: String
        get() {
            return "${comment_count} 人评论"
        }

    override fun onClick(view: View) {
        PageOpenHelper.from(view).fromModule(dcm).open(uri)
    }

}
